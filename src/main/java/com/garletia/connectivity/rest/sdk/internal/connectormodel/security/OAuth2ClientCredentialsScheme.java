/*
 * Marks an OAuth 2.0 scheme as using the client credentials grant. It adds no fields or methods,
 * and its constructor forwards all eight arguments in the same order as the authorization code
 * scheme.
 */
package com.garletia.connectivity.rest.sdk.internal.connectormodel.security;

import com.garletia.connectivity.rest.sdk.internal.connectormodel.parameter.Parameter;

import java.util.List;

public class OAuth2ClientCredentialsScheme extends OAuth2Scheme {

  public OAuth2ClientCredentialsScheme(String displayName, String authorizationUri, String accessTokenUri, List<String> scopes,
                                        List<Parameter> queryParameters, List<Parameter> headers,
                                        TestConnectionConfig testConnectionConfig, String refreshTokenConditionExpression) {
    // Both grant classes pass the same OAUTH2 type upward, so only the subclass tells the grant
    // kind apart.
    super(displayName, authorizationUri, accessTokenUri, scopes, queryParameters, headers, testConnectionConfig,
          refreshTokenConditionExpression);
  }
}
