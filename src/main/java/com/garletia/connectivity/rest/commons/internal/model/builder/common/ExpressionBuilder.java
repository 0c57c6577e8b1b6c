/*
 * Holds expression text set by the caller and hands it back unchanged from build, or null if never
 * set.
 */
package com.garletia.connectivity.rest.commons.internal.model.builder.common;

/**
 * Builds the text of an expression.
 */
public class ExpressionBuilder {

  private String expression;

  public ExpressionBuilder expression(String expression) {
    this.expression = expression;
    return this;
  }

  public String build() {
    return expression;
  }
}
