package com.garletia.connectivity.rest.sdk.internal.connectormodel.trigger;

import com.garletia.connectivity.rest.sdk.internal.connectormodel.parameter.ParameterType;

/**
 * Binds a request parameter of the trigger's operation, by its type and name, to an expression.
 */
public class ParameterBinding {

  private final ParameterType parameterType;
  private final String name;
  private final String expression;

  public ParameterBinding(ParameterType parameterType, String name, String expression) {
    this.parameterType = parameterType;
    this.name = name;
    this.expression = expression;
  }

  public ParameterType getParameterType() {
    return parameterType;
  }

  public String getName() {
    return name;
  }

  public String getExpression() {
    return expression;
  }
}
