package com.garletia.connectivity.rest.sdk.internal.descriptor.parser.valueprovider;

import static com.garletia.connectivity.rest.sdk.internal.descriptor.parser.utils.DescriptorParserUtils.parseElementLocation;
import static com.garletia.connectivity.rest.sdk.internal.descriptor.parser.utils.DescriptorParserUtils.parseSingleObjectProperty;
import static java.util.Objects.requireNonNull;

import amf.client.model.domain.DialectDomainElement;

import com.garletia.connectivity.rest.sdk.internal.descriptor.model.valueprovider.ValueProviderDefinitionDescriptor;
import com.garletia.connectivity.rest.sdk.internal.descriptor.model.valueprovider.ValueProviderItemsDescriptor;
import com.garletia.connectivity.rest.sdk.internal.descriptor.parser.dataexpressions.HttpRequestDataExpressionDescriptorParser;
import com.garletia.connectivity.rest.sdk.internal.descriptor.parser.resolvers.ResolverDefinitionDescriptorParser;

/**
 * The {@link ResolverDefinitionDescriptorParser} specific implementation for {@link ValueProviderDefinitionDescriptor}.
 */
public class ValueProviderDefinitionDescriptorParser extends ResolverDefinitionDescriptorParser<ValueProviderDefinitionDescriptor> {

  // The parser to use to parse the request of the value provider.
  private final HttpRequestDataExpressionDescriptorParser requestParser = new HttpRequestDataExpressionDescriptorParser();
  // The parser to use to parse the items of the value provider.
  private final ValueProviderItemsDescriptorParser valueProviderItemsParser = new ValueProviderItemsDescriptorParser();
  // Property name of the items configuration on the value provider
  private static final String REST_SDK_VALUE_PROVIDER_ITEMS =
      "http://a.ml/vocabularies/rest-sdk#valueProviderItems";
  // Property name of the request configuration on the value provider
  private static final String REST_SDK_VALUE_PROVIDER_HTTP_REQUEST =
      "http://a.ml/vocabularies/rest-sdk#valueProviderRequest";

  /**
   * No state to set up. The nested parsers are created per instance at field initialisation.
   */
  public ValueProviderDefinitionDescriptorParser() {
  }

  /**
   * Request and items are both mandatory here. Failing fast with requireNonNull gives a clear
   * message instead of a later NullPointerException deep in descriptor construction.
   */
  @Override
  public ValueProviderDefinitionDescriptor parse(DialectDomainElement valueProvider) {
    // This is a definition. The descriptor must be of type Value Provider Declaration
    // and contains the configuration of the request and the items.

    final DialectDomainElement request = parseSingleObjectProperty(valueProvider, REST_SDK_VALUE_PROVIDER_HTTP_REQUEST);
    // Checked before parsing items, so a missing request is reported even when items are also
    // missing.
    requireNonNull(request, "Request should never be null. This is a bug.");

    // Items are parsed before the descriptor is built, because extraction, value and display name
    // are pulled out of the items descriptor as separate arguments.
    final DialectDomainElement items = parseSingleObjectProperty(valueProvider, REST_SDK_VALUE_PROVIDER_ITEMS);
    requireNonNull(items, "Items should never be null. This is a bug.");
    // Extraction and value are dereferenced without a null check below, so those two expressions
    // must be present. Only the display name may be null.
    final ValueProviderItemsDescriptor valueProviderItemsDescriptor = valueProviderItemsParser.parseItems(items);

    // Constructs the Value Provider Definition Descriptor.
    return new ValueProviderDefinitionDescriptor(
        requestParser.parse(request),
        valueProviderItemsDescriptor.getExtraction().getExpression(),
        valueProviderItemsDescriptor.getValue().getExpression(),
        valueProviderItemsDescriptor.getDisplayName() != null ? valueProviderItemsDescriptor.getDisplayName().getExpression() : null,
        parseElementLocation(valueProvider));
  }

}
