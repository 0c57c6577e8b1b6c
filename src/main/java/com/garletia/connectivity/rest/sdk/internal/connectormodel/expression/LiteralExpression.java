package com.garletia.connectivity.rest.sdk.internal.connectormodel.expression;

/**
 * When an expression just contains String content, the content is not evaluated,
 * it is returned as-is.
 */
public class LiteralExpression extends Expression {

  /**
   * The value is kept verbatim and stays unevaluated, unlike a DataWeaveExpression.
   */
  public LiteralExpression(String value) {
    super(value);
  }

}
