package com.garletia.connectivity.rest.sdk.internal.descriptor.parser.utils;

import amf.client.model.domain.DialectDomainElement;

import com.garletia.connectivity.rest.sdk.internal.descriptor.model.DescriptorElementLocation;

import java.util.List;

/**
 * Reads single properties of a descriptor element, and the operation settings that more than one
 * parser reads.
 */
public class DescriptorParserUtils {

  private static final String API_CONTRACT_METHOD = "http://a.ml/vocabularies/apiContract#method";
  private static final String REST_SDK_INPUT_MEDIA_TYPE = "http://a.ml/vocabularies/rest-sdk#inputMediaType";
  private static final String REST_SDK_OUTPUT_MEDIA_TYPE = "http://a.ml/vocabularies/rest-sdk#outputMediaType";
  private static final String REST_SDK_IGNORED = "http://a.ml/vocabularies/rest-sdk#ignored";
  private static final String REST_SDK_ALTERNATIVE_BASE_URI = "http://a.ml/vocabularies/rest-sdk#alternativeBaseUri";
  private static final String REST_SDK_INPUT_TYPE_SCHEMA = "http://a.ml/vocabularies/rest-sdk#inputTypeSchema";
  private static final String REST_SDK_OUTPUT_TYPE_SCHEMA = "http://a.ml/vocabularies/rest-sdk#outputTypeSchema";

  private DescriptorParserUtils() {}

  /**
   * The first value of the scalar property as a string, or null when it is not set.
   */
  public static String parseSingleStringProperty(DialectDomainElement element, String propertyIri) {
    List<Object> values = element.getScalarByPropertyUri(propertyIri);
    return values.isEmpty() ? null : String.valueOf(values.get(0));
  }

  /**
   * The first value of the scalar property as a Boolean, or null when it is not set.
   */
  public static Boolean parseSingleBooleanOrNullProperty(DialectDomainElement element, String propertyIri) {
    String value = parseSingleStringProperty(element, propertyIri);
    return value == null ? null : Boolean.valueOf(value);
  }

  /**
   * The first value of the scalar property as a boolean; false when it is not set.
   */
  public static boolean parseSingleBooleanProperty(DialectDomainElement element, String propertyIri) {
    return Boolean.TRUE.equals(parseSingleBooleanOrNullProperty(element, propertyIri));
  }

  /**
   * The first element held under the object property, or null when it is not set.
   */
  public static DialectDomainElement parseSingleObjectProperty(DialectDomainElement element, String propertyIri) {
    List<DialectDomainElement> elements = element.getObjectPropertyUri(propertyIri);
    return elements.isEmpty() ? null : elements.get(0);
  }

  public static DescriptorElementLocation parseElementLocation(DialectDomainElement element) {
    return DescriptorElementLocation.builder()
        .filePath(element.getSourceLocation())
        .line(element.getLine())
        .column(element.getColumn())
        .build();
  }

  public static String parseApiContractMethod(DialectDomainElement operationElement) {
    return parseSingleStringProperty(operationElement, API_CONTRACT_METHOD);
  }

  public static String parseInputMediaType(DialectDomainElement operationElement) {
    return parseSingleStringProperty(operationElement, REST_SDK_INPUT_MEDIA_TYPE);
  }

  public static String parseOutputMediaType(DialectDomainElement operationElement) {
    return parseSingleStringProperty(operationElement, REST_SDK_OUTPUT_MEDIA_TYPE);
  }

  /**
   * Null when the element leaves "ignored" unset.
   */
  public static Boolean parseNullableIgnore(DialectDomainElement element) {
    return parseSingleBooleanOrNullProperty(element, REST_SDK_IGNORED);
  }

  public static String parseAlternativeBaseUri(DialectDomainElement element) {
    return parseSingleStringProperty(element, REST_SDK_ALTERNATIVE_BASE_URI);
  }

  public static String parseInputTypeSchema(DialectDomainElement operationElement) {
    return parseSingleStringProperty(operationElement, REST_SDK_INPUT_TYPE_SCHEMA);
  }

  public static String parseOutputTypeSchema(DialectDomainElement operationElement) {
    return parseSingleStringProperty(operationElement, REST_SDK_OUTPUT_TYPE_SCHEMA);
  }
}
