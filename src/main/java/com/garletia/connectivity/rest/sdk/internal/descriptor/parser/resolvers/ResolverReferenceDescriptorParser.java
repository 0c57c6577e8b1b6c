/*
 * Reads a use of a resolver declaration: the declaration it points to and the arguments given to
 * it. parse follows the first element under the declaration property, parses it in full through
 * the declaration parser passed to the constructor, and maps every element under arguments to a
 * ResolverArgumentDescriptor of name and value in document order.
 */
package com.garletia.connectivity.rest.sdk.internal.descriptor.parser.resolvers;

import static com.garletia.connectivity.rest.sdk.internal.descriptor.parser.utils.DescriptorParserUtils.parseElementLocation;
import static com.garletia.connectivity.rest.sdk.internal.descriptor.parser.utils.DescriptorParserUtils.parseSingleObjectProperty;
import static com.garletia.connectivity.rest.sdk.internal.descriptor.parser.utils.DescriptorParserUtils.parseSingleStringProperty;

import amf.client.model.domain.DialectDomainElement;

import com.garletia.connectivity.rest.sdk.internal.descriptor.model.resolvers.ResolverArgumentDescriptor;
import com.garletia.connectivity.rest.sdk.internal.descriptor.model.resolvers.ResolverDefinitionDescriptor;
import com.garletia.connectivity.rest.sdk.internal.descriptor.model.resolvers.ResolverReferenceDescriptor;

import java.util.stream.Collectors;

/**
 * Parses a reference to a resolver declaration with its arguments. The referenced declaration,
 * linked from the reference element, is parsed through the wrapped declaration parser.
 */
public class ResolverReferenceDescriptorParser<T extends ResolverDefinitionDescriptor<T>> {

  private static final String REST_SDK_DECLARATION = "http://a.ml/vocabularies/rest-sdk#declaration";
  private static final String REST_SDK_ARGUMENTS = "http://a.ml/vocabularies/rest-sdk#arguments";
  private static final String REST_SDK_NAME = "http://a.ml/vocabularies/rest-sdk#name";
  private static final String REST_SDK_VALUE = "http://a.ml/vocabularies/rest-sdk#value";

  /**
   * Each reference has its declaration parsed anew, so two references to one declaration give two
   * separate declaration descriptors.
   */
  private final ResolverDeclarationDescriptorParser<T> declarationParser;

  public ResolverReferenceDescriptorParser(ResolverDeclarationDescriptorParser<T> declarationParser) {
    this.declarationParser = declarationParser;
  }

  public ResolverReferenceDescriptor<T> parse(DialectDomainElement reference) {
    // The declaration is parsed before the arguments; with no declaration element,
    // parseSingleObjectProperty gives null and that null is passed on to declarationParser.parse,
    // while argument names and values stay null when unset.
    return new ResolverReferenceDescriptor<>(
        declarationParser.parse(parseSingleObjectProperty(reference, REST_SDK_DECLARATION)),
        reference.getObjectPropertyUri(REST_SDK_ARGUMENTS).stream()
            .map(x -> new ResolverArgumentDescriptor(parseSingleStringProperty(x, REST_SDK_NAME),
                                                     parseSingleStringProperty(x, REST_SDK_VALUE),
                                                     parseElementLocation(x)))
            .collect(Collectors.toList()),
        parseElementLocation(reference));
  }
}
