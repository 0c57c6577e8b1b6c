/*
 * Turns the request element under an operation into a RequestDescriptor. parseRequest takes the
 * first request element, parseParameters collects every element under each of the four parameter
 * properties in document order, and parseParameter reads each one's display name, wire name,
 * description, ignore flag and value provider. Unset scalar properties become null through
 * DescriptorParserUtils, and value providers are handed to
 * ValueProviderExpressionDescriptorParser.
 */
package com.garletia.connectivity.rest.sdk.internal.descriptor.parser;

import static com.garletia.connectivity.rest.sdk.internal.descriptor.parser.utils.DescriptorParserUtils.parseElementLocation;
import static com.garletia.connectivity.rest.sdk.internal.descriptor.parser.utils.DescriptorParserUtils.parseSingleObjectProperty;
import static com.garletia.connectivity.rest.sdk.internal.descriptor.parser.utils.DescriptorParserUtils.parseSingleStringProperty;

import amf.client.model.domain.DialectDomainElement;

import com.garletia.connectivity.rest.sdk.internal.descriptor.model.ParameterDescriptor;
import com.garletia.connectivity.rest.sdk.internal.descriptor.model.RequestDescriptor;
import com.garletia.connectivity.rest.sdk.internal.descriptor.parser.utils.DescriptorParserUtils;
import com.garletia.connectivity.rest.sdk.internal.descriptor.parser.valueprovider.ValueProviderExpressionDescriptorParser;

import java.util.List;
import java.util.stream.Collectors;

/**
 * Parses the request of an operation: its headers, query parameters, URI parameters and parts.
 */
public class DescriptorRequestParser {

  /**
   * Properties are looked up by exact IRI, so these strings have to match the property mapping of
   * the rest-sdk dialect.
   */
  private static final String REST_SDK_REQUEST = "http://a.ml/vocabularies/rest-sdk#request";
  private static final String REST_SDK_HEADER = "http://a.ml/vocabularies/rest-sdk#header";
  private static final String REST_SDK_QUERY_PARAMETER = "http://a.ml/vocabularies/rest-sdk#queryParameter";
  private static final String REST_SDK_URI_PARAMETER = "http://a.ml/vocabularies/rest-sdk#uriParameter";
  private static final String REST_SDK_PART = "http://a.ml/vocabularies/rest-sdk#part";
  private static final String REST_SDK_PARAMETER_NAME = "http://a.ml/vocabularies/rest-sdk#paramName";
  private static final String REST_SDK_DISPLAY_NAME = "http://a.ml/vocabularies/rest-sdk#displayName";
  private static final String REST_SDK_DESCRIPTION = "http://a.ml/vocabularies/rest-sdk#description";
  private static final String REST_SDK_VALUE_PROVIDER = "http://a.ml/vocabularies/rest-sdk#valueProvider";

  /**
   * Created once per request parser and reused for the value provider of every parameter it reads.
   */
  private final ValueProviderExpressionDescriptorParser valueProviderParser = new ValueProviderExpressionDescriptorParser();

  /**
   * Gives null when the operation declares no request.
   */
  public RequestDescriptor parseRequest(DialectDomainElement operationElement) {
    // Only the first request element counts; parseSingleObjectProperty ignores any further one
    // under the same operation.
    DialectDomainElement request = parseSingleObjectProperty(operationElement, REST_SDK_REQUEST);
    if (request == null) {
      return null;
    }
    // An absent property gives an empty list here, not null, so every list in the result can be
    // iterated.
    return new RequestDescriptor(parseParameters(request, REST_SDK_HEADER),
                                 parseParameters(request, REST_SDK_QUERY_PARAMETER),
                                 parseParameters(request, REST_SDK_URI_PARAMETER),
                                 parseParameters(request, REST_SDK_PART),
                                 parseElementLocation(request));
  }

  private List<ParameterDescriptor> parseParameters(DialectDomainElement request, String propertyIri) {
    // Keeps document order, so two headers listed as A then B stay A then B in the descriptor and
    // in the YAML the writer produces.
    return request.getObjectPropertyUri(propertyIri).stream().map(this::parseParameter).collect(Collectors.toList());
  }

  private ParameterDescriptor parseParameter(DialectDomainElement parameter) {
    // Read first so that a parameter without a value provider gets null instead of the value
    // provider parser being called with a null element.
    DialectDomainElement valueProvider = parseSingleObjectProperty(parameter, REST_SDK_VALUE_PROVIDER);
    // The displayName property fills friendlyName; parseNullableIgnore keeps an unset flag as null
    // rather than turning it into false.
    return new ParameterDescriptor(parseSingleStringProperty(parameter, REST_SDK_DISPLAY_NAME),
                                   parseSingleStringProperty(parameter, REST_SDK_PARAMETER_NAME),
                                   parseSingleStringProperty(parameter, REST_SDK_DESCRIPTION),
                                   DescriptorParserUtils.parseNullableIgnore(parameter),
                                   valueProvider == null ? null : valueProviderParser.parse(valueProvider),
                                   parseElementLocation(parameter));
  }
}
