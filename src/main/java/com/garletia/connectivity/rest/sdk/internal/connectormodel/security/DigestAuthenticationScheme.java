/*
 * Scheme of type DIGEST_AUTHENTICATION with only a display name and test-connection config, and no
 * extra parameters.
 */
package com.garletia.connectivity.rest.sdk.internal.connectormodel.security;

public class DigestAuthenticationScheme extends ConnectorSecurityScheme {

  public DigestAuthenticationScheme(String displayName, TestConnectionConfig testConnectionConfig) {
    super(SecuritySchemeType.DIGEST_AUTHENTICATION, displayName,  testConnectionConfig);
  }
}
