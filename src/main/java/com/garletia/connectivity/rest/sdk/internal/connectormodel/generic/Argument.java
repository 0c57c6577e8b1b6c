package com.garletia.connectivity.rest.sdk.internal.connectormodel.generic;

import com.garletia.connectivity.rest.sdk.internal.connectormodel.expression.Expression;

/**
 * A named argument whose value is an expression, such as a header of a request.
 */
public class Argument {

  private final String name;
  private final Expression value;

  public Argument(String name, Expression value) {
    this.name = name;
    this.value = value;
  }

  public String getName() {
    return name;
  }

  public Expression getValue() {
    return value;
  }
}
