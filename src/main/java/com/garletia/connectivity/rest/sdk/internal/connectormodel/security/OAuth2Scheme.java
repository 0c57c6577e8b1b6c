package com.garletia.connectivity.rest.sdk.internal.connectormodel.security;

import com.garletia.connectivity.rest.sdk.internal.connectormodel.parameter.Parameter;

import java.util.List;

/**
 * Values shared by the OAuth 2.0 grant kinds.
 */
public abstract class OAuth2Scheme extends ConnectorSecurityScheme {

  private final String authorizationUri;
  private final String accessTokenUri;
  private final List<String> scopes;
  private final String refreshTokenConditionExpression;

  protected OAuth2Scheme(String displayName, String authorizationUri, String accessTokenUri, List<String> scopes,
                         List<Parameter> queryParameters, List<Parameter> headers,
                         TestConnectionConfig testConnectionConfig, String refreshTokenConditionExpression) {
    super(SecuritySchemeType.OAUTH2, displayName, testConnectionConfig);
    this.authorizationUri = authorizationUri;
    this.accessTokenUri = accessTokenUri;
    this.scopes = scopes;
    this.refreshTokenConditionExpression = refreshTokenConditionExpression;
    // Like the custom scheme, the entries are copied into this scheme's own lists.
    this.queryParameters.addAll(queryParameters);
    this.headers.addAll(headers);
  }

  public String getAuthorizationUri() {
    return authorizationUri;
  }

  public String getAccessTokenUri() {
    return accessTokenUri;
  }

  public List<String> getScopes() {
    return scopes;
  }

  /**
   * Expression telling from a response that the access token must be refreshed, or null.
   */
  public String getRefreshTokenConditionExpression() {
    return refreshTokenConditionExpression;
  }
}
