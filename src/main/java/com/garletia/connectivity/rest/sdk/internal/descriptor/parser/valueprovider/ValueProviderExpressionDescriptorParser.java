package com.garletia.connectivity.rest.sdk.internal.descriptor.parser.valueprovider;

import amf.client.model.domain.DialectDomainElement;

import com.garletia.connectivity.rest.sdk.internal.descriptor.model.resolvers.ResolverExpressionDescriptor;
import com.garletia.connectivity.rest.sdk.internal.descriptor.model.valueprovider.ValueProviderDefinitionDescriptor;

/**
 * Parses a Value Provider Descriptor. A Value Provider descriptor might either be a definition or a reference.
 */
public class ValueProviderExpressionDescriptorParser {

  // URI of the Value Provider Definition class
  private static final String REST_SDK_VALUE_PROVIDER_DEFINITION =
      "http://a.ml/vocabularies/rest-sdk#ValueProviderDefinition";
  // URI of the Value Provider Reference class
  private static final String REST_SDK_VALUE_PROVIDER_REFERENCE =
      "http://a.ml/vocabularies/rest-sdk#ValueProviderReference";

  // Used to parse Value Provider Definition Descriptors.
  private final ValueProviderDefinitionDescriptorParser definitionParser = new ValueProviderDefinitionDescriptorParser();
  // Used to parse Value Provider Reference Descriptors.
  private final ValueProviderReferenceDescriptorParser referenceParser = new ValueProviderReferenceDescriptorParser();

  /**
   * Nested definition and reference parsers are created per instance. Each one is fixed when this
   * parser is constructed.
   */
  public ValueProviderExpressionDescriptorParser() {
  }

  /**
   * Parses a domain element for a Value Provider descriptor. Returns a the proper descriptor depending on the provided
   * type, definition or reference.
   *
   * @param resolverExpression domain element with the descriptor.
   * @return the proper Value Provider descriptor.
   */
  public ResolverExpressionDescriptor<ValueProviderDefinitionDescriptor> parse(DialectDomainElement resolverExpression) {
    // The type of the Value Provider uri will tell if it is a definition or a reference.
    if (resolverExpression.getTypeUris().contains(REST_SDK_VALUE_PROVIDER_DEFINITION)) {
      // This is a definition
      return definitionParser.parse(resolverExpression);
    } else if (resolverExpression.getTypeUris().contains(REST_SDK_VALUE_PROVIDER_REFERENCE)) {
      // This is a reference
      return referenceParser.parse(resolverExpression);
    } else {
      // Any element typed as neither a definition nor a reference ends up here, including sample
      // data types, so this parser must only receive value provider elements.
      throw new IllegalArgumentException("Resolver expression not supported. This is a bug");
    }
  }
}
