/*
 * Reads an HTTP request element into a descriptor of its path, HTTP method and bindings. parse
 * reads the scalar path and method and the first bindings element, and parseArguments turns each
 * element under the header, URI parameter and query parameter properties into an
 * ArgumentDescriptor of name and value, in document order. An unset path or method gives null, as
 * does an absent bindings element.
 */
package com.garletia.connectivity.rest.sdk.internal.descriptor.parser.dataexpressions;

import static com.garletia.connectivity.rest.sdk.internal.descriptor.parser.utils.DescriptorParserUtils.parseElementLocation;
import static com.garletia.connectivity.rest.sdk.internal.descriptor.parser.utils.DescriptorParserUtils.parseSingleObjectProperty;
import static com.garletia.connectivity.rest.sdk.internal.descriptor.parser.utils.DescriptorParserUtils.parseSingleStringProperty;

import amf.client.model.domain.DialectDomainElement;

import com.garletia.connectivity.rest.sdk.internal.descriptor.model.HttpMethodDescriptor;
import com.garletia.connectivity.rest.sdk.internal.descriptor.model.common.ArgumentDescriptor;
import com.garletia.connectivity.rest.sdk.internal.descriptor.model.dataexpressions.HttpRequestDataExpressionBindingDescriptor;
import com.garletia.connectivity.rest.sdk.internal.descriptor.model.dataexpressions.HttpRequestDataExpressionDescriptor;

import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

/**
 * Parses an HTTP request element (path, method and bindings) into a {@link HttpRequestDataExpressionDescriptor}.
 */
public class HttpRequestDataExpressionDescriptorParser {

  /**
   * Some IRIs repeat those of DescriptorRequestParser; here header, uriParameter and
   * queryParameter are read under a bindings element, not under a request.
   */
  private static final String REST_SDK_PATH = "http://a.ml/vocabularies/rest-sdk#path";
  private static final String REST_SDK_METHOD = "http://a.ml/vocabularies/rest-sdk#method";
  private static final String REST_SDK_BINDINGS = "http://a.ml/vocabularies/rest-sdk#bindings";
  private static final String REST_SDK_HEADER = "http://a.ml/vocabularies/rest-sdk#header";
  private static final String REST_SDK_URI_PARAMETER = "http://a.ml/vocabularies/rest-sdk#uriParameter";
  private static final String REST_SDK_QUERY_PARAMETER = "http://a.ml/vocabularies/rest-sdk#queryParameter";
  private static final String REST_SDK_NAME = "http://a.ml/vocabularies/rest-sdk#name";
  private static final String REST_SDK_VALUE = "http://a.ml/vocabularies/rest-sdk#value";

  /**
   * The method is read in any case. A request without bindings gives null bindings.
   */
  public HttpRequestDataExpressionDescriptor parse(DialectDomainElement httpRequest) {
    // Read before the constructor call so that an unset method can map to null instead of failing
    // in toUpperCase.
    String method = parseSingleStringProperty(httpRequest, REST_SDK_METHOD);
    DialectDomainElement bindings = parseSingleObjectProperty(httpRequest, REST_SDK_BINDINGS);
    // Upper-casing with Locale.ROOT turns "get" into GET whatever the JVM's default locale is, so
    // it matches the enum constant; a name with no matching constant makes valueOf throw
    // IllegalArgumentException.
    return new HttpRequestDataExpressionDescriptor(
        parseSingleStringProperty(httpRequest, REST_SDK_PATH),
        method == null ? null : HttpMethodDescriptor.valueOf(method.toUpperCase(Locale.ROOT)),
        bindings == null ? null : new HttpRequestDataExpressionBindingDescriptor(parseArguments(bindings, REST_SDK_HEADER),
                                                                                 parseArguments(bindings, REST_SDK_URI_PARAMETER),
                                                                                 parseArguments(bindings, REST_SDK_QUERY_PARAMETER),
                                                                                 parseElementLocation(bindings)));
  }

  /**
   * The list keeps document order and is empty when the property is absent; names and values are
   * stored as raw strings, null when unset.
   */
  private List<ArgumentDescriptor> parseArguments(DialectDomainElement bindings, String propertyIri) {
    return bindings.getObjectPropertyUri(propertyIri).stream()
        .map(x -> new ArgumentDescriptor(parseSingleStringProperty(x, REST_SDK_NAME), parseSingleStringProperty(x, REST_SDK_VALUE),
                                         parseElementLocation(x)))
        .collect(Collectors.toList());
  }
}
