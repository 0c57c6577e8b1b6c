/*
 * Runs the caller's consumer on a fresh ExpressionBuilder and keeps the resulting text as the
 * script, which build returns as a plain String.
 */
package com.garletia.connectivity.rest.commons.internal.model.builder.dataexpression;

import com.garletia.connectivity.rest.commons.internal.model.builder.common.ExpressionBuilder;

import java.util.function.Consumer;

/**
 * Builds a data expression given as a script.
 */
public class DataExpressionBuilder {

  /**
   * Stays null unless scriptExpression is called.
   */
  private String script;

  public DataExpressionBuilder scriptExpression(Consumer<ExpressionBuilder> expression) {
    ExpressionBuilder expressionBuilder = new ExpressionBuilder();
    expression.accept(expressionBuilder);
    this.script = expressionBuilder.build();
    return this;
  }

  public String build() {
    return script;
  }
}
