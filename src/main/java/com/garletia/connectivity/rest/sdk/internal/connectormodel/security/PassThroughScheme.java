/*
 * Pass-through scheme that copies the caller's query parameters and headers into the inherited
 * lists when it is built; passing null for either list throws NullPointerException.
 */
package com.garletia.connectivity.rest.sdk.internal.connectormodel.security;

import com.garletia.connectivity.rest.sdk.internal.connectormodel.parameter.Parameter;

import java.util.List;

public class PassThroughScheme extends ConnectorSecurityScheme {

  public PassThroughScheme(String displayName, List<Parameter> queryParameters, List<Parameter> headers,
                           TestConnectionConfig testConnectionConfig) {
    super(SecuritySchemeType.PASS_THROUGH, displayName,  testConnectionConfig);
    this.queryParameters.addAll(queryParameters);
    this.headers.addAll(headers);
  }
}
