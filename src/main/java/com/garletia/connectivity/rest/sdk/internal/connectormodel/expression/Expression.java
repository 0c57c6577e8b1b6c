/*
 * Holds an expression's text unchanged; the subclasses only mark which kind of expression that
 * text is.
 */
package com.garletia.connectivity.rest.sdk.internal.connectormodel.expression;

/**
 * Mule Expression language expression.
 */
public abstract class Expression {

  protected final String value;

  public Expression(String value) {
    this.value = value;
  }

  public String getValue() {
    return value;
  }
}
