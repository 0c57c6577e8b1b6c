package com.garletia.connectivity.rest.sdk.internal.connectormodel.security;

/**
 * This security scheme means that connector does not support any security configuration.
 */
public class NotSupportedScheme extends ConnectorSecurityScheme {

  public NotSupportedScheme(String displayName, TestConnectionConfig testConnectionConfig) {
    // No build method in the builder creates this scheme, so it is made only by calling this
    // constructor directly.
    super(SecuritySchemeType.NOT_SUPPORTED, displayName, testConnectionConfig);
  }
}
