package com.garletia.connectivity.rest.sdk.internal.connectormodel.expression;

/**
 * Mule Expression language data weave expressions.
 */
public class DataWeaveExpression extends Expression {

  /**
   * The value is kept as the DataWeave source text; this class does not evaluate or check it.
   */
  public DataWeaveExpression(String value) {
    super(value);
  }

}
