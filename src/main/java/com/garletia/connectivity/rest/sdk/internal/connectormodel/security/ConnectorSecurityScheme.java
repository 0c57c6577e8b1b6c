/*
 * Models how a connector authenticates: a scheme type, a display name, a test-connection config,
 * and headers and query parameters sent on every request. Each subclass fixes the type in its
 * constructor, and some also fill the two lists. The nested Builder keeps the shared inputs, and
 * each of its build methods turns them into one concrete scheme. Equality and hashing rest only on
 * the type and the two lists.
 */
package com.garletia.connectivity.rest.sdk.internal.connectormodel.security;

import com.garletia.connectivity.rest.sdk.internal.connectormodel.parameter.Parameter;
import com.garletia.connectivity.rest.sdk.internal.connectormodel.util.HashCodeUtil;

import java.util.LinkedList;
import java.util.List;

public abstract class ConnectorSecurityScheme {

  /**
   * Used when there are headers or query parameters that should be
   * included on all requests.
   */
  protected final List<Parameter> headers = new LinkedList<>();
  /**
   * Both lists start empty and are filled by subclass constructors; the getters return these same
   * lists, so a caller that adds to them also changes hashCode.
   */
  protected final List<Parameter> queryParameters = new LinkedList<>();

  protected final SecuritySchemeType schemeType;
  protected final String displayName;
  protected final TestConnectionConfig testConnectionConfig;

  public ConnectorSecurityScheme(SecuritySchemeType schemeType, String displayName, TestConnectionConfig testConnectionConfig) {
    this.schemeType = schemeType;
    this.displayName = displayName;
    this.testConnectionConfig = testConnectionConfig;
  }

  public SecuritySchemeType getSchemeType() {
    return schemeType;
  }

  /**
   * For UNSECURED this returns the enum constant's name, "UNSECURED", rather than the stored
   * display name or the "Unsecured" label that toString gives.
   */
  public String getDisplayName() {
    if (schemeType.equals(SecuritySchemeType.UNSECURED)) {
      return SecuritySchemeType.UNSECURED.name();
    }
    return displayName;
  }

  public TestConnectionConfig getTestConnectionConfig() {
    return testConnectionConfig;
  }

  public List<Parameter> getQueryParameters() {
    return queryParameters;
  }

  public List<Parameter> getHeaders() {
    return headers;
  }

  @Override
  public boolean equals(Object o) {

    if (this == o) {
      return true;
    }
    if (!(o instanceof ConnectorSecurityScheme)) {
      return false;
    }

    ConnectorSecurityScheme that = (ConnectorSecurityScheme) o;

    // Equality is decided by comparing hash codes. Two schemes with the same type, headers and
    // query parameters are therefore equal even when their display names or test-connection
    // configs differ.
    return that.hashCode() == hashCode();
  }

  @Override
  public int hashCode() {
    // Uses the same three values that equals depends on, so a new field must be added to both
    // methods or to neither.
    return HashCodeUtil.generateHashCode(schemeType, headers, queryParameters);
  }

  public static Builder builder(String displayName, List<Parameter> customQueryParams, List<Parameter> customHeaders,
                                TestConnectionConfig testConnectionConfig) {
    return new Builder(displayName, customQueryParams, customHeaders, testConnectionConfig);
  }

  /**
   * Holds the inputs shared by all schemes, and each build call creates a new scheme, so one
   * builder can produce several. The basic, digest and unsecured builds ignore the custom lists,
   * and the unsecured build also drops the display name.
   */
  public static class Builder {

    final private String displayName;
    final private List<Parameter> customQueryParams;
    final private List<Parameter> customHeaders;
    final private TestConnectionConfig testConnectionConfig;

    public Builder(String displayName, List<Parameter> customQueryParams, List<Parameter> customHeaders,
                   TestConnectionConfig testConnectionConfig) {
      this.customHeaders = customHeaders;
      this.customQueryParams = customQueryParams;
      this.displayName = displayName;
      this.testConnectionConfig = testConnectionConfig;
    }

    public BasicAuthScheme buildBasicAuthScheme() {
      return new BasicAuthScheme(displayName, testConnectionConfig);
    }

    public CustomAuthenticationScheme buildCustomAuthenticationScheme() {
      return new CustomAuthenticationScheme(displayName, customQueryParams, customHeaders, testConnectionConfig);
    }

    public DigestAuthenticationScheme buildDigestAuthenticationSchemeScheme() {
      return new DigestAuthenticationScheme(displayName, testConnectionConfig);
    }

    /**
     * The OAuth2 variants take their URIs, scopes and refresh-condition expression on each call,
     * alongside the builder's shared values.
     */
    public OAuth2AuthorizationCodeScheme buildOAuth2AuthorizationCodeScheme(String authorizationUri, String accessTokenUri,
                                                                            List<String> scopes,
                                                                            String refreshTokenConditionExpression) {
      return new OAuth2AuthorizationCodeScheme(displayName, authorizationUri, accessTokenUri, scopes, customQueryParams,
                                               customHeaders, testConnectionConfig, refreshTokenConditionExpression);
    }

    public OAuth2ClientCredentialsScheme buildOAuth2ClientCredentialsScheme(String authorizationUri, String accessTokenUri,
                                                                            List<String> scopes,
                                                                            String refreshTokenConditionExpression) {
      return new OAuth2ClientCredentialsScheme(displayName, authorizationUri, accessTokenUri, scopes, customQueryParams,
                                               customHeaders, testConnectionConfig, refreshTokenConditionExpression);
    }

    public PassThroughScheme buildPassThroughScheme() {
      return new PassThroughScheme(displayName, customQueryParams, customHeaders, testConnectionConfig);
    }

    public UnsecuredScheme buildUnsecuredScheme() {
      return new UnsecuredScheme(testConnectionConfig);
    }
  }

  /**
   * Each constant carries a readable label that toString returns, while name() still gives the
   * constant's identifier.
   */
  public enum SecuritySchemeType {
    BASIC("Basic Authentication"),
    OAUTH1("OAuth 1.0"),
    OAUTH2("OAuth 2.0"),
    PASS_THROUGH("Pass Through"),
    DIGEST_AUTHENTICATION("Digest Authentication"),
    CUSTOM_AUTHENTICATION("Custom Authentication"),
    UNSECURED("Unsecured"),
    NOT_SUPPORTED("Not Supported");

    private final String type;

    SecuritySchemeType(String type) {
      this.type = type;
    }

    @Override
    public String toString() {
      return this.type;
    }
  }
}
