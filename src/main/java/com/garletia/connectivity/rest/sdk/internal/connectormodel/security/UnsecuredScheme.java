package com.garletia.connectivity.rest.sdk.internal.connectormodel.security;

/**
 * Security scheme for connectors whose API requires no authentication.
 */
public class UnsecuredScheme extends ConnectorSecurityScheme {

  public UnsecuredScheme(TestConnectionConfig testConnectionConfig) {
    // The empty display name is never shown, because getDisplayName returns "UNSECURED" for this
    // type.
    super(SecuritySchemeType.UNSECURED, "",  testConnectionConfig);
  }
}
