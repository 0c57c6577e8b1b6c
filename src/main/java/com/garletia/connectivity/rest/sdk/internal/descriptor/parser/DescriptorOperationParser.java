/*
 * Turns each operation under an endpoint element of the descriptor AST into an
 * OperationDescriptor. parseOperations walks the endpoint's supportedOperation list in order and
 * passes each element to parseOperation, which gathers sixteen constructor arguments. Some of
 * these are read here by URI. Others come from DescriptorParserUtils, the request parser, the
 * encodes parser and the sample data parser; the encodes parser is reused only for the
 * skipOutputTypeValidation flag. The three helper parsers are built once per instance and shared
 * by every operation it parses, and nothing is validated here.
 */
package com.garletia.connectivity.rest.sdk.internal.descriptor.parser;

import amf.client.model.domain.DialectDomainElement;

import com.garletia.connectivity.rest.sdk.internal.descriptor.model.OperationDescriptor;
import com.garletia.connectivity.rest.sdk.internal.descriptor.model.resolvers.ResolverExpressionDescriptor;
import com.garletia.connectivity.rest.sdk.internal.descriptor.model.sampledata.SampleDataDefinitionDescriptor;
import com.garletia.connectivity.rest.sdk.internal.descriptor.parser.sampledata.SampleDataExpressionDescriptorParser;
import com.garletia.connectivity.rest.sdk.internal.descriptor.parser.utils.DescriptorParserUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Parses the Operations inside a descriptor AST.
 */
public class DescriptorOperationParser {

  private static final String API_CONTRACT_SUPPORTED_OPERATION =
      "http://a.ml/vocabularies/apiContract#supportedOperation";
  private static final String REST_SDK_OPERATION_NAME = "http://a.ml/vocabularies/rest-sdk#operationName";
  private static final String REST_SDK_OPERATION_DESCRIPTION = "http://a.ml/vocabularies/rest-sdk#operationDescription";
  private static final String REST_SDK_PAGINATION = "http://a.ml/vocabularies/rest-sdk#paginationReference";
  private static final String REST_SDK_VOID_OPERATION = "http://a.ml/vocabularies/rest-sdk#voidOperation";
  /**
   * Uses the same URI as DescriptorEncodesParser's root-level setting, but here the value is read
   * from each operation element.
   */
  private static final String QUERY_PARAM_ARRAY_FORMAT = "http://a.ml/vocabularies/rest-sdk#queryParameterArrayFormat";
  private static final String SAMPLE_DATA = "http://a.ml/vocabularies/rest-sdk#sampleData";

  /**
   * Created together with this parser and reused for every operation; no per-operation instances
   * are made.
   */
  private final DescriptorRequestParser descriptorRequestParser = new DescriptorRequestParser();
  private final DescriptorEncodesParser descriptorEncodesParser = new DescriptorEncodesParser();
  private final SampleDataExpressionDescriptorParser sampleDataExpressionDescriptorParser =
      new SampleDataExpressionDescriptorParser();

  /**
   * The result keeps the order of the endpoint's supportedOperation list, and an empty list gives
   * an empty result.
   */
  public List<OperationDescriptor> parseOperations(DialectDomainElement endpointElement) {
    List<OperationDescriptor> operationDescriptors = new ArrayList<>();
    for (DialectDomainElement operationElement : getSupportedOperations(endpointElement)) {
      operationDescriptors.add(parseOperation(operationElement));
    }
    return operationDescriptors;
  }

  private OperationDescriptor parseOperation(DialectDomainElement operationElement) {
    // The arguments are matched to OperationDescriptor's constructor by position. Several
    // neighbours share a type, for example name and description are both strings, so swapping two
    // of them would still compile but would fill the wrong fields.
    return new OperationDescriptor(DescriptorParserUtils.parseApiContractMethod(operationElement),
                                   getName(operationElement),
                                   getDescription(operationElement),
                                   DescriptorParserUtils.parseInputMediaType(operationElement),
                                   DescriptorParserUtils.parseOutputMediaType(operationElement),
                                   descriptorRequestParser.parseRequest(operationElement),
                                   DescriptorParserUtils.parseNullableIgnore(operationElement),
                                   DescriptorParserUtils.parseAlternativeBaseUri(operationElement),
                                   getPagination(operationElement),
                                   descriptorEncodesParser.parseSkipOutputTypeValidation(operationElement),
                                   parseVoidOperation(operationElement),
                                   DescriptorParserUtils.parseInputTypeSchema(operationElement),
                                   DescriptorParserUtils.parseOutputTypeSchema(operationElement),
                                   getQueryParamArrayFormat(operationElement),
                                   DescriptorParserUtils.parseElementLocation(operationElement),
                                   parseSampleData(operationElement));
  }

  /**
   * An operation without a sampleData object gets null. Otherwise the nested element goes to
   * SampleDataExpressionDescriptorParser, whose result is typed only as a sample data resolver
   * expression, so callers should not assume it is an inline definition.
   */
  private ResolverExpressionDescriptor<SampleDataDefinitionDescriptor> parseSampleData(DialectDomainElement operationElement) {
    DialectDomainElement sampleData = DescriptorParserUtils.parseSingleObjectProperty(operationElement, SAMPLE_DATA);
    if (sampleData == null) {
      return null;
    }
    return sampleDataExpressionDescriptorParser.parse(sampleData);
  }

  private List<DialectDomainElement> getSupportedOperations(DialectDomainElement endpointElement) {
    // Reads through the AMF element directly because supportedOperation holds many values, while
    // the DescriptorParserUtils helpers used elsewhere read a single value.
    return endpointElement.getObjectPropertyUri(API_CONTRACT_SUPPORTED_OPERATION);
  }

  private Boolean parseVoidOperation(DialectDomainElement operationElement) {
    // Returns a boxed Boolean, so an operation that never sets voidOperation can be told apart
    // from one that sets it to false.
    return DescriptorParserUtils.parseSingleBooleanOrNullProperty(operationElement, REST_SDK_VOID_OPERATION);
  }

  private String getDescription(DialectDomainElement operationElement) {
    return DescriptorParserUtils.parseSingleStringProperty(operationElement, REST_SDK_OPERATION_DESCRIPTION);
  }

  private String getName(DialectDomainElement operationElement) {
    return DescriptorParserUtils.parseSingleStringProperty(operationElement, REST_SDK_OPERATION_NAME);
  }

  private String getPagination(DialectDomainElement operationElement) {
    // The pagination value is kept as the referenced name string (the term is paginationReference)
    // and is not resolved to a pagination definition here.
    return DescriptorParserUtils.parseSingleStringProperty(operationElement, REST_SDK_PAGINATION);
  }

  private String getQueryParamArrayFormat(DialectDomainElement operationElement) {
    return DescriptorParserUtils.parseSingleStringProperty(operationElement, QUERY_PARAM_ARRAY_FORMAT);
  }
}
