/*
 * Reads a named resolver declaration for the kind of resolver chosen by the type argument T. parse
 * reads the name, maps every element under the parameters property to a
 * ResolverParameterDescriptor in document order, and hands the first definition element to the
 * definition parser given at construction. The kind-specific parsing stays in that parser, while
 * this class reads the shape that every kind shares.
 */
package com.garletia.connectivity.rest.sdk.internal.descriptor.parser.resolvers;

import static com.garletia.connectivity.rest.sdk.internal.descriptor.parser.utils.DescriptorParserUtils.parseElementLocation;
import static com.garletia.connectivity.rest.sdk.internal.descriptor.parser.utils.DescriptorParserUtils.parseSingleObjectProperty;
import static com.garletia.connectivity.rest.sdk.internal.descriptor.parser.utils.DescriptorParserUtils.parseSingleStringProperty;

import amf.client.model.domain.DialectDomainElement;

import com.garletia.connectivity.rest.sdk.internal.descriptor.model.resolvers.ResolverDeclarationDescriptor;
import com.garletia.connectivity.rest.sdk.internal.descriptor.model.resolvers.ResolverDefinitionDescriptor;
import com.garletia.connectivity.rest.sdk.internal.descriptor.model.resolvers.ResolverParameterDescriptor;

import java.util.stream.Collectors;

/**
 * Parses a resolver declaration: its name, its parameters and its definition, the latter through
 * the wrapped definition parser.
 */
public class ResolverDeclarationDescriptorParser<T extends ResolverDefinitionDescriptor<T>> {

  /**
   * The same name IRI is read both on the declaration element and on each of its parameter
   * elements.
   */
  private static final String REST_SDK_NAME = "http://a.ml/vocabularies/rest-sdk#name";
  private static final String REST_SDK_PARAMETERS = "http://a.ml/vocabularies/rest-sdk#parameters";
  private static final String REST_SDK_PARAMETER_TYPE = "http://a.ml/vocabularies/rest-sdk#parameterType";
  private static final String REST_SDK_DEFINITION = "http://a.ml/vocabularies/rest-sdk#definition";

  /**
   * Supplied by the caller; its concrete subclass decides which definition type T gets built.
   */
  private final ResolverDefinitionDescriptorParser<T> definitionParser;

  public ResolverDeclarationDescriptorParser(ResolverDefinitionDescriptorParser<T> definitionParser) {
    this.definitionParser = definitionParser;
  }

  /**
   * With no definition element, parseSingleObjectProperty gives null and that null goes straight
   * to definitionParser.parse; a parameter's name or type is null when unset.
   */
  public ResolverDeclarationDescriptor<T> parse(DialectDomainElement declaration) {
    return new ResolverDeclarationDescriptor<>(
        parseSingleStringProperty(declaration, REST_SDK_NAME),
        declaration.getObjectPropertyUri(REST_SDK_PARAMETERS).stream()
            .map(x -> new ResolverParameterDescriptor(parseSingleStringProperty(x, REST_SDK_NAME),
                                                      parseSingleStringProperty(x, REST_SDK_PARAMETER_TYPE),
                                                      parseElementLocation(x)))
            .collect(Collectors.toList()),
        definitionParser.parse(parseSingleObjectProperty(declaration, REST_SDK_DEFINITION)),
        parseElementLocation(declaration));
  }
}
