/*
 * Checks how value provider elements are turned into descriptors. A definition needs a request and
 * an items block; items hold the extraction, value and optional display-name expressions. A
 * reference wraps a named declaration holding a definition, plus an argument list. Tests build
 * these trees with small helpers and call the single parse entry point. parse returns a common
 * type, so each result is cast to the descriptor the element's type calls for. Failing cases are
 * checked by exact exception class and message.
 */
package com.garletia.connectivity.rest.sdk.internal.descriptor.parser;

import static com.garletia.connectivity.rest.sdk.internal.descriptor.parser.DescriptorElements.R;
import static com.garletia.connectivity.rest.sdk.internal.descriptor.parser.DescriptorElements.argument;
import static com.garletia.connectivity.rest.sdk.internal.descriptor.parser.DescriptorElements.element;
import static com.garletia.connectivity.rest.sdk.internal.descriptor.parser.DescriptorElements.httpRequest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import amf.client.model.domain.DialectDomainElement;

import com.garletia.connectivity.rest.sdk.internal.descriptor.model.resolvers.ResolverReferenceDescriptor;
import com.garletia.connectivity.rest.sdk.internal.descriptor.model.valueprovider.ValueProviderDefinitionDescriptor;
import com.garletia.connectivity.rest.sdk.internal.descriptor.parser.valueprovider.ValueProviderExpressionDescriptorParser;

import org.junit.Test;

public class ValueProviderExpressionDescriptorParserTest {

  private final ValueProviderExpressionDescriptorParser parser = new ValueProviderExpressionDescriptorParser();

  /**
   * Each expression property holds an Expression element wrapping the script text, not a plain
   * scalar.
   */
  private static DialectDomainElement expression(String expression) {
    return element("Expression").withScalarProperty(R + "expression", expression);
  }

  /**
   * Extraction and value expressions are always present; the display name is added only when asked
   * for, to cover the null case.
   */
  private static DialectDomainElement items(boolean withDisplayName) {
    DialectDomainElement items = element("ValueProviderItems")
        .withObjectProperty(R + "valueProviderItemExtraction", expression("payload.items"))
        .withObjectProperty(R + "valueProviderItemValue", expression("item.id"));
    return withDisplayName ? items.withObjectProperty(R + "valueProviderItemDisplayName", expression("item.name")) : items;
  }

  /**
   * The first element becomes the request and any later ones are set as items. With no elements
   * neither property is set, and with one element only the request is.
   */
  private static DialectDomainElement definition(DialectDomainElement... requestAndItems) {
    DialectDomainElement definition = element("ValueProviderDefinition");
    for (int i = 0; i < requestAndItems.length; i++) {
      definition.withObjectProperty(R + (i == 0 ? "valueProviderRequest" : "valueProviderItems"), requestAndItems[i]);
    }
    return definition;
  }

  @Test
  public void parsesDefinitionsAndReference() {
    // The cast matches the ValueProviderDefinition element type; a reference element yields a
    // different descriptor type.
    ValueProviderDefinitionDescriptor full =
        (ValueProviderDefinitionDescriptor) parser.parse(definition(httpRequest("/countries", "get"), items(true)));
    assertEquals("/countries", full.getRequest().getPath());
    assertEquals("payload.items", full.getItemsExtractionExpression());
    assertEquals("item.id", full.getItemValueExpression());
    assertEquals("item.name", full.getItemDisplayNameExpression());
    ValueProviderDefinitionDescriptor noDisplayName =
        (ValueProviderDefinitionDescriptor) parser.parse(definition(httpRequest("/c", "get"), items(false)));
    // A definition without a display-name expression parses without error and reports null for it.
    assertNull(noDisplayName.getItemDisplayNameExpression());

    // The generic parameter is erased at runtime, so this cast cannot be checked and its warning
    // is silenced.
    @SuppressWarnings("unchecked")
    ResolverReferenceDescriptor<ValueProviderDefinitionDescriptor> reference =
        (ResolverReferenceDescriptor<ValueProviderDefinitionDescriptor>) parser.parse(element("ValueProviderReference")
            .withObjectProperty(R + "declaration", element("ValueProviderDeclaration").withScalarProperty(R + "name", "countries")
                .withObjectProperty(R + "definition", definition(httpRequest("/countries", "get"), items(false))))
            .withObjectProperty(R + "arguments", argument("region", "'EU'")));
    // The declaration's name and its nested definition are both reachable from the reference, so a
    // reference can be parsed without a separate declaration lookup.
    assertEquals("countries", reference.getDeclaration().getName());
    assertEquals("item.id", reference.getDeclaration().getDefinition().getItemValueExpression());
    // The argument value keeps its quotes, so it is passed on as expression text rather than as a
    // resolved string.
    assertEquals("'EU'", reference.getArguments().get(0).getValue());
  }

  @Test
  public void missingRequestOrItemsOrUnknownTypeFails() {
    // With both request and items missing, the message names the request, which shows the request
    // is checked first.
    assertFails(definition(), NullPointerException.class, "Request should never be null. This is a bug.");
    assertFails(definition(httpRequest("/c", "get")), NullPointerException.class,
                "Items should never be null. This is a bug.");
    // An element type that is neither a definition nor a reference is rejected by type before any
    // field is read.
    assertFails(element("SampleDataDefinition"), IllegalArgumentException.class,
                "Resolver expression not supported. This is a bug");
  }

  /**
   * fail() throws AssertionError, which is not a RuntimeException, so it escapes the catch below
   * and fails the test when no exception is thrown.
   */
  private void assertFails(DialectDomainElement element, Class<? extends RuntimeException> type, String message) {
    try {
      parser.parse(element);
      fail();
    } catch (RuntimeException e) {
      // Comparing exact classes means a subclass of the expected exception would not pass.
      assertEquals(type, e.getClass());
      assertEquals(message, e.getMessage());
    }
  }
}
