/*
 * Scheme of type BASIC with only a display name and test-connection config, and no extra
 * parameters.
 */
package com.garletia.connectivity.rest.sdk.internal.connectormodel.security;

public class BasicAuthScheme extends ConnectorSecurityScheme {

  public BasicAuthScheme(String displayName, TestConnectionConfig testConnectionConfig) {
    super(SecuritySchemeType.BASIC, displayName,  testConnectionConfig);
  }
}
