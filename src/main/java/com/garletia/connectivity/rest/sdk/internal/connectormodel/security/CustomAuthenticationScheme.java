/*
 * Custom-authentication scheme that copies the given query parameters and headers into its own
 * lists, so later changes to the caller's lists do not reach it; a null list throws
 * NullPointerException.
 */
package com.garletia.connectivity.rest.sdk.internal.connectormodel.security;

import com.garletia.connectivity.rest.sdk.internal.connectormodel.parameter.Parameter;

import java.util.List;

public class CustomAuthenticationScheme extends ConnectorSecurityScheme {

  public CustomAuthenticationScheme(String displayName, List<Parameter> queryParameters, List<Parameter> headers,
                                    TestConnectionConfig testConnectionConfig) {
    super(SecuritySchemeType.CUSTOM_AUTHENTICATION, displayName,  testConnectionConfig);
    this.queryParameters.addAll(queryParameters);
    this.headers.addAll(headers);
  }

}
