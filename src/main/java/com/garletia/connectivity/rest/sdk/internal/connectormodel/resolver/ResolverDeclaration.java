package com.garletia.connectivity.rest.sdk.internal.connectormodel.resolver;

import java.util.List;

/**
 * A resolver definition declared under a name, with the parameters that references to it bind.
 */
public class ResolverDeclaration<T extends ResolverDefinition<T>> {

  private final String name;
  private final List<ResolverParameter> parameters;
  private final T definition;

  public ResolverDeclaration(String name, List<ResolverParameter> parameters, T definition) {
    this.name = name;
    this.parameters = parameters;
    this.definition = definition;
  }

  public String getName() {
    return name;
  }

  public T getResolverDefinition() {
    return definition;
  }
}
