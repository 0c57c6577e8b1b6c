/*
 * Reads top-level connector settings from the root element of a parsed descriptor. Each method
 * looks up one property by its full vocabulary URI through DescriptorParserUtils and returns the
 * value without further conversion. An absent property therefore yields whatever those helpers
 * return for a missing value. The class holds no state, and DescriptorOperationParser also calls
 * parseSkipOutputTypeValidation on operation elements.
 */
package com.garletia.connectivity.rest.sdk.internal.descriptor.parser;

import amf.client.model.domain.DialectDomainElement;

import com.garletia.connectivity.rest.sdk.internal.descriptor.parser.utils.DescriptorParserUtils;

/**
 * Parses the root properties in a descriptor AST.
 */
public class DescriptorEncodesParser {

  private static final String SKIP_OUTPUT_TYPE_VALIDATION =
      "http://a.ml/vocabularies/rest-sdk#skipOutputTypeValidation";
  private static final String EXTENSION_XML =
      "http://a.ml/vocabularies/rest-sdk#extensionXml";
  private static final String CONNECTOR_CATEGORY =
      "http://a.ml/vocabularies/rest-sdk#connectorCategory";
  /**
   * The vocabulary term is baseJavaPackage, even though the constant is named CUSTOM_JAVA_PACKAGE.
   */
  private static final String CUSTOM_JAVA_PACKAGE =
      "http://a.ml/vocabularies/rest-sdk#baseJavaPackage";
  private static final String DEFAULT_INPUT_MEDIA_TYPE = "http://a.ml/vocabularies/rest-sdk#defaultInputMediaType";
  private static final String DEFAULT_OUTPUT_MEDIA_TYPE = "http://a.ml/vocabularies/rest-sdk#defaultOutputMediaType";
  private static final String QUERY_PARAM_ARRAY_FORMAT = "http://a.ml/vocabularies/rest-sdk#queryParameterArrayFormat";

  public String parseJavaPackage(DialectDomainElement encodes) {
    return DescriptorParserUtils.parseSingleStringProperty(encodes, CUSTOM_JAVA_PACKAGE);
  }

  public String parseConnectorCategory(DialectDomainElement encodes) {
    return DescriptorParserUtils.parseSingleStringProperty(encodes, CONNECTOR_CATEGORY);
  }

  public String parseExtensionXml(DialectDomainElement encodes) {
    return DescriptorParserUtils.parseSingleStringProperty(encodes, EXTENSION_XML);
  }

  public String parseDefaultInputMediaType(DialectDomainElement encodes) {
    return DescriptorParserUtils.parseSingleStringProperty(encodes, DEFAULT_INPUT_MEDIA_TYPE);
  }

  public String parseDefaultOutputMediaType(DialectDomainElement encodes) {
    return DescriptorParserUtils.parseSingleStringProperty(encodes, DEFAULT_OUTPUT_MEDIA_TYPE);
  }

  /**
   * Returns a boxed Boolean, so the helper's OrNull variant can report an unset property
   * separately from false.
   */
  public Boolean parseSkipOutputTypeValidation(DialectDomainElement encodes) {
    return DescriptorParserUtils.parseSingleBooleanOrNullProperty(encodes, SKIP_OUTPUT_TYPE_VALIDATION);
  }

  /**
   * The same URI is read per operation in DescriptorOperationParser; this method reads it from
   * whichever element is passed in.
   */
  public String parseQueryParamArrayFormat(DialectDomainElement encodes) {
    return DescriptorParserUtils.parseSingleStringProperty(encodes, QUERY_PARAM_ARRAY_FORMAT);
  }

}
