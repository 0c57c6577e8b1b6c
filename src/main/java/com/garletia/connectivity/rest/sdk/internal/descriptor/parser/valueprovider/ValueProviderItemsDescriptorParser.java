package com.garletia.connectivity.rest.sdk.internal.descriptor.parser.valueprovider;

import static com.garletia.connectivity.rest.sdk.internal.descriptor.parser.utils.DescriptorParserUtils.parseElementLocation;
import static com.garletia.connectivity.rest.sdk.internal.descriptor.parser.utils.DescriptorParserUtils.parseSingleObjectProperty;

import amf.client.model.domain.DialectDomainElement;

import com.garletia.connectivity.rest.sdk.internal.descriptor.model.ExpressionDescriptor;
import com.garletia.connectivity.rest.sdk.internal.descriptor.model.valueprovider.ValueProviderItemsDescriptor;
import com.garletia.connectivity.rest.sdk.internal.descriptor.parser.DescriptorExpressionParser;

/**
 * Turns a value provider items element into three expression descriptors (extraction, value,
 * display name) plus the element location.
 */
public class ValueProviderItemsDescriptorParser {

  // Property name on the items definition for the extraction.
  private static final String AML_REST_SDK_VALUE_PROVIDER_ITEMS_EXTRACTION =
      "http://a.ml/vocabularies/rest-sdk#valueProviderItemExtraction";
  // Property name on the items definition for the value.
  private static final String AML_REST_SDK_VALUE_PROVIDER_ITEMS_VALUE =
      "http://a.ml/vocabularies/rest-sdk#valueProviderItemValue";
  // Property name on the items definition for the display name.
  private static final String AML_REST_SDK_VALUE_PROVIDER_ITEMS_DISPLAY_NAME =
      "http://a.ml/vocabularies/rest-sdk#valueProviderItemDisplayName";


  // Parser for the expressions on the items definition.
  private final static DescriptorExpressionParser expressionParser = new DescriptorExpressionParser();

  /**
   * Holds no per-instance state. The expression parser is a static field shared by all instances.
   */
  public ValueProviderItemsDescriptorParser() {
  }

  /**
   * Parses an element into a {@link ValueProviderItemsDescriptor} object.
   *
   * @param itemsElement {@link DialectDomainElement} object that represents the {@link ValueProviderItemsDescriptor}
   * to parse.
   * @return a {@link ValueProviderItemsDescriptor} object that represents the one described by the provided
   * {@param itemsElement}
   */
  public ValueProviderItemsDescriptor parseItems(DialectDomainElement itemsElement) {

    // All three expressions go through the same lookup. Whether an absent property yields null
    // depends on parseSingleObjectProperty and parseExpression, and the definition parser only
    // tolerates null for the display name.
    return new ValueProviderItemsDescriptor(
        getElementExpression(itemsElement, AML_REST_SDK_VALUE_PROVIDER_ITEMS_EXTRACTION),
        getElementExpression(itemsElement, AML_REST_SDK_VALUE_PROVIDER_ITEMS_VALUE),
        getElementExpression(itemsElement, AML_REST_SDK_VALUE_PROVIDER_ITEMS_DISPLAY_NAME),
        parseElementLocation(itemsElement));
  }

  /**
   * Using the provided parameters retrieves the element and parses it into an {@link ExpressionDescriptor}.
   *
   * @param itemsElement base {@link DialectDomainElement} used to retrieve the element.
   * @param elementPropertyName of the element to retrieve.
   * @return the {@link ExpressionDescriptor} parsed from the element.
   */
  private ExpressionDescriptor getElementExpression(DialectDomainElement itemsElement, String elementPropertyName) {
    // Returns the single object held under the given property of the items element.
    final DialectDomainElement expressionElement = parseSingleObjectProperty(itemsElement, elementPropertyName);

    // Whatever parseSingleObjectProperty returns, including null when the property is absent, is
    // passed to parseExpression unchecked.
    return expressionParser.parseExpression(expressionElement);
  }
}
