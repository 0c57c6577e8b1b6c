/*
 * Runs the caller's consumer on a fresh ExpressionBuilder and keeps the text it builds as the
 * argument's value.
 */
package com.garletia.connectivity.rest.commons.internal.model.builder.common;

import java.util.function.Consumer;

/**
 * Builds the value expression of a named argument.
 */
public class ArgumentBuilder {

  /**
   * Null until value is called; a second call replaces it.
   */
  private String value;

  public ArgumentBuilder value(Consumer<ExpressionBuilder> expression) {
    ExpressionBuilder expressionBuilder = new ExpressionBuilder();
    expression.accept(expressionBuilder);
    this.value = expressionBuilder.build();
    return this;
  }

  public String build() {
    return value;
  }
}
