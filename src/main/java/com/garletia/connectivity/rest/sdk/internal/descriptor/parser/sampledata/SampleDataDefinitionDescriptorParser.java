package com.garletia.connectivity.rest.sdk.internal.descriptor.parser.sampledata;

import static com.garletia.connectivity.rest.sdk.internal.descriptor.parser.utils.DescriptorParserUtils.parseElementLocation;
import static com.garletia.connectivity.rest.sdk.internal.descriptor.parser.utils.DescriptorParserUtils.parseSingleBooleanProperty;
import static com.garletia.connectivity.rest.sdk.internal.descriptor.parser.utils.DescriptorParserUtils.parseSingleObjectProperty;

import amf.client.model.domain.DialectDomainElement;

import com.garletia.connectivity.rest.sdk.internal.descriptor.model.sampledata.SampleDataDefinitionDescriptor;
import com.garletia.connectivity.rest.sdk.internal.descriptor.model.sampledata.SampleDataSameOperationDefinitionDescriptor;
import com.garletia.connectivity.rest.sdk.internal.descriptor.parser.dataexpressions.HttpRequestDataExpressionDescriptorParser;
import com.garletia.connectivity.rest.sdk.internal.descriptor.parser.resolvers.ResolverDefinitionDescriptorParser;

/**
 * Parses the rest-sdk sample data definition element into a descriptor. It also handles the same
 * operation variant, which carries only an element location and no request.
 */
public class SampleDataDefinitionDescriptorParser extends ResolverDefinitionDescriptorParser<SampleDataDefinitionDescriptor> {

  // The parser to use to parse the data expression of the sample data definition.
  private final HttpRequestDataExpressionDescriptorParser httpRequestDataExpressionDescriptorParser =
      new HttpRequestDataExpressionDescriptorParser();
  // Property name of the data expression of the sample data definition.
  private static final String REST_SDK_SAMPLE_DATA_DEFINITION_RESULT =
      "http://a.ml/vocabularies/rest-sdk#sampleDataDefinitionResult";
  // Boolean property name of the same operation definition.
  private static final String REST_SDK_SAMPLE_DATA_SAME_OPERATION =
      "http://a.ml/vocabularies/rest-sdk#sampleDataSameOperationDefinition";

  /**
   * Reads the single result object and hands it to the HTTP request data expression parser. Any
   * problem with a missing result property is left to parseSingleObjectProperty and that parser,
   * since nothing is checked here.
   */
  @Override
  public SampleDataDefinitionDescriptor parse(DialectDomainElement sampleData) {
    // This is a definition. The descriptor must be of type Sample Data Declaration
    final DialectDomainElement sampleDataResult =
        parseSingleObjectProperty(sampleData, REST_SDK_SAMPLE_DATA_DEFINITION_RESULT);

    // Constructs the Sample Data Definition Descriptor.
    return new SampleDataDefinitionDescriptor(
        httpRequestDataExpressionDescriptorParser.parse(sampleDataResult),
        parseElementLocation(sampleData));
  }

  /**
   * Returns a same operation descriptor only when the boolean flag is true. Otherwise it returns
   * null, so callers of this method and of SampleDataExpressionDescriptorParser.parse must handle
   * a null result.
   */
  public SampleDataSameOperationDefinitionDescriptor parseSameOperation(DialectDomainElement sampleData) {
    // This is a same operation definition; it only applies when the flag is set.
    boolean sameOperation = parseSingleBooleanProperty(sampleData, REST_SDK_SAMPLE_DATA_SAME_OPERATION);

    // With the flag false, an element typed as a same operation definition still produces no
    // descriptor.
    if (sameOperation) {
      return new SampleDataSameOperationDefinitionDescriptor(parseElementLocation(sampleData));
    }
    return null;
  }
}
