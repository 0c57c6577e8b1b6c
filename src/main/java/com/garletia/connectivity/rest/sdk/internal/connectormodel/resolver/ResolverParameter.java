/*
 * Pairs a resolver parameter's name with its ParameterDataType; both are set once in the
 * constructor and returned as they are by the getters.
 */
package com.garletia.connectivity.rest.sdk.internal.connectormodel.resolver;

import com.garletia.connectivity.rest.sdk.internal.connectormodel.generic.ParameterDataType;

/**
 * Model a resolver parameter.
 */
public class ResolverParameter {

  private final String name;
  private final ParameterDataType type;

  public ResolverParameter(String name, ParameterDataType type) {
    this.name = name;
    this.type = type;
  }

  public String getName() {
    return name;
  }

  public ParameterDataType getType() {
    return type;
  }
}
