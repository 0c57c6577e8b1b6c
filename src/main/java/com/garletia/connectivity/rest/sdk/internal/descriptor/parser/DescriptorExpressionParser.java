package com.garletia.connectivity.rest.sdk.internal.descriptor.parser;

import amf.client.model.domain.DialectDomainElement;

import com.garletia.connectivity.rest.sdk.internal.descriptor.model.ExpressionDescriptor;
import com.garletia.connectivity.rest.sdk.internal.descriptor.parser.utils.DescriptorParserUtils;

/**
 * Parses an expression element into an {@link ExpressionDescriptor}.
 */
public class DescriptorExpressionParser {

  private static final String REST_SDK_EXPRESSION = "http://a.ml/vocabularies/rest-sdk#expression";

  /**
   * A null element, an expression that is not set, gives null.
   */
  public ExpressionDescriptor parseExpression(DialectDomainElement expressionElement) {
    if (expressionElement == null) {
      return null;
    }
    return new ExpressionDescriptor(DescriptorParserUtils.parseSingleStringProperty(expressionElement, REST_SDK_EXPRESSION),
                                    DescriptorParserUtils.parseElementLocation(expressionElement));
  }
}
