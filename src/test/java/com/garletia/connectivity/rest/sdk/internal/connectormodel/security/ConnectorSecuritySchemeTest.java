/*
 * Checks ConnectorSecurityScheme.Builder. One builder, holding a display name, query parameters,
 * headers and a test connection config, builds every scheme kind, and each kind keeps or drops the
 * parameters. Built schemes hold copies of the parameter lists. Equality compares scheme type and
 * parameters but not the display name or test connection config, and the scheme type enum gives
 * readable labels.
 */
package com.garletia.connectivity.rest.sdk.internal.connectormodel.security;

import static com.garletia.connectivity.rest.sdk.internal.connectormodel.security.ConnectorSecurityScheme.SecuritySchemeType.*;
import static java.util.Collections.singletonList;
import static org.junit.Assert.*;

import com.garletia.connectivity.rest.sdk.internal.connectormodel.parameter.Parameter;
import com.garletia.connectivity.rest.sdk.internal.connectormodel.parameter.ParameterType;
import com.garletia.connectivity.rest.sdk.internal.connectormodel.type.PrimitiveTypeDefinition.PrimitiveType;
import com.garletia.connectivity.rest.sdk.internal.connectormodel.type.TypeDefinition;

import java.util.LinkedList;
import java.util.List;

import org.junit.Test;

public class ConnectorSecuritySchemeTest {

  /**
   * A string parameter of the given kind that uses name for both of its first two arguments; the
   * other arguments are left null, true, false or empty.
   */
  private static Parameter parameter(String name, ParameterType type) {
    return new Parameter(name, name, type, TypeDefinition.simplePrimitiveType(PrimitiveType.STRING), null, true, null,
                         false, null, new LinkedList<>());
  }

  /**
   * Every scheme checked here has as many headers as query parameters, so one count covers both;
   * the /ping path must always come from the builder's config.
   */
  private static void assertScheme(ConnectorSecurityScheme scheme, ConnectorSecurityScheme.SecuritySchemeType type,
                                   String displayName, int parameters) {
    assertEquals(type, scheme.getSchemeType());
    assertEquals(displayName, scheme.getDisplayName());
    assertEquals(parameters, scheme.getHeaders().size());
    assertEquals(parameters, scheme.getQueryParameters().size());
    assertEquals("/ping", scheme.getTestConnectionConfig().getPath());
  }

  @Test
  public void builderGivesEachSchemeKind() {
    List<Parameter> headers = new LinkedList<>(singletonList(parameter("x-key", ParameterType.HEADER)));
    List<Parameter> queryParams = new LinkedList<>(singletonList(parameter("tenant", ParameterType.QUERY)));
    ConnectorSecurityScheme.Builder builder =
        ConnectorSecurityScheme.builder("My auth", queryParams, headers, new TestConnectionConfig("/ping"));

    // Basic and digest schemes drop both the header and the query parameter, so their count is 0.
    assertScheme(builder.buildBasicAuthScheme(), BASIC, "My auth", 0);
    assertScheme(builder.buildDigestAuthenticationSchemeScheme(), DIGEST_AUTHENTICATION, "My auth", 0);
    // Custom, pass-through and both OAuth2 schemes keep the one header and the one query
    // parameter.
    CustomAuthenticationScheme custom = builder.buildCustomAuthenticationScheme();
    assertScheme(custom, CUSTOM_AUTHENTICATION, "My auth", 1);
    // The same Parameter object is kept, so only the list is copied, not its elements.
    assertSame(headers.get(0), custom.getHeaders().get(0));
    assertScheme(builder.buildPassThroughScheme(), PASS_THROUGH, "My auth", 1);
    OAuth2AuthorizationCodeScheme code =
        builder.buildOAuth2AuthorizationCodeScheme("https://a/auth", "https://a/token", singletonList("read"), "#[false]");
    assertScheme(code, OAUTH2, "My auth", 1);
    assertEquals("https://a/auth", code.getAuthorizationUri());
    assertEquals("https://a/token", code.getAccessTokenUri());
    assertEquals(singletonList("read"), code.getScopes());
    assertEquals("#[false]", code.getRefreshTokenConditionExpression());
    assertScheme(builder.buildOAuth2ClientCredentialsScheme(null, "https://a/token", null, null), OAUTH2, "My auth", 1);
    // The unsecured scheme ignores the given display name, uses UNSECURED and keeps no parameters.
    assertScheme(builder.buildUnsecuredScheme(), UNSECURED, "UNSECURED", 0);

    // Copied: a later change to the builder's list leaves built schemes as they were.
    headers.clear();
    assertEquals(1, custom.getHeaders().size());
    // A scheme built after the clear sees the empty list, so the builder keeps the caller's list
    // and copies it only when building.
    assertEquals(0, builder.buildPassThroughScheme().getHeaders().size());
  }

  @Test
  public void equalityRestsOnTypeAndParameters() {
    List<Parameter> headers = singletonList(parameter("x-key", ParameterType.HEADER));
    TestConnectionConfig config = new TestConnectionConfig("/ping");
    ConnectorSecurityScheme first = ConnectorSecurityScheme.builder("One", new LinkedList<>(), headers, config)
        .buildCustomAuthenticationScheme();
    ConnectorSecurityScheme second = ConnectorSecurityScheme.builder("Two", new LinkedList<>(), headers, null)
        .buildCustomAuthenticationScheme();
    // Equal even with different display names and a null test connection config on one side.
    assertEquals(first, second);
    assertEquals(first.hashCode(), second.hashCode());
    // A different scheme type breaks equality even with the same parameters.
    assertNotEquals(first, ConnectorSecurityScheme.builder("One", new LinkedList<>(), headers, config)
        .buildPassThroughScheme());
    // A different header list breaks equality even with the same scheme type.
    assertNotEquals(first, ConnectorSecurityScheme.builder("One", new LinkedList<>(), new LinkedList<>(), config)
        .buildCustomAuthenticationScheme());
  }

  @Test
  public void schemeTypesHaveLabels() {
    // toString gives the readable label, while name() stays the constant's name.
    assertEquals("Basic Authentication", BASIC.toString());
    assertEquals("OAuth 2.0", OAUTH2.toString());
    assertEquals("Unsecured", UNSECURED.toString());
    assertEquals("UNSECURED", UNSECURED.name());
    // NotSupportedScheme reports its own type, labelled Not Supported.
    assertEquals("Not Supported", new NotSupportedScheme("n", null).getSchemeType().toString());
  }
}
