package com.garletia.connectivity.rest.sdk.internal.descriptor.parser.sampledata;

import amf.client.model.domain.DialectDomainElement;

import com.garletia.connectivity.rest.sdk.internal.descriptor.model.resolvers.ResolverExpressionDescriptor;
import com.garletia.connectivity.rest.sdk.internal.descriptor.model.sampledata.SampleDataDefinitionDescriptor;

/**
 * Parses a Sample Data Descriptor. A Sample Data descriptor might either be a definition, a reference or a same
 * operation definition.
 */
public class SampleDataExpressionDescriptorParser {

  // URI of the Sample Data Definition class
  private static final String REST_SDK_SAMPLE_DATA_DEFINITION = "http://a.ml/vocabularies/rest-sdk#SampleDataDefinition";
  // URI of the Sample Data Reference class
  private static final String REST_SDK_SAMPLE_DATA_REFERENCE = "http://a.ml/vocabularies/rest-sdk#SampleDataReference";
  // URI of the Sample Data Same Operation Definition class
  private static final String REST_SDK_SAMPLE_DATA_SAME_OPERATION = "http://a.ml/vocabularies/rest-sdk#SampleDataSameOperationDefinition";


  // Used to parse Sample Data Definition Descriptors.
  private final SampleDataDefinitionDescriptorParser definitionParser = new SampleDataDefinitionDescriptorParser();
  // Used to parse Sample Data Reference Descriptors.
  private final SampleDataReferenceDescriptorParser referenceParser = new SampleDataReferenceDescriptorParser();

  /**
   * Parses a domain element for a Sample Data descriptor. Returns a the proper descriptor depending on the provided
   * type, definition, reference or same operation definition.
   *
   * @param sampleData domain element with the descriptor.
   * @return the proper Sample Data descriptor.
   */
  public ResolverExpressionDescriptor<SampleDataDefinitionDescriptor> parse(DialectDomainElement sampleData) {
    // The type of the Sample Data uri will tell if it is a definition, a reference or a same operation definition.
    if (sampleData.getTypeUris().contains(REST_SDK_SAMPLE_DATA_DEFINITION)) {
      // This is a definition
      return definitionParser.parse(sampleData);
    } else if (sampleData.getTypeUris().contains(REST_SDK_SAMPLE_DATA_REFERENCE)) {
      // This is a reference
      return referenceParser.parse(sampleData);
    } else if (sampleData.getTypeUris().contains(REST_SDK_SAMPLE_DATA_SAME_OPERATION)) {
      // This is a sameOperation definition
      return definitionParser.parseSameOperation(sampleData);
    } else {
      // Reached when the type URIs match none of the three known classes. The checks run in order,
      // so an element carrying several of these types is parsed as a definition first, then as a
      // reference.
      throw new IllegalArgumentException("Resolver expression not supported. This is a bug");
    }
  }

}
