package com.garletia.connectivity.rest.sdk.internal.connectormodel.resolver;

/**
 * A reference to a {@link ResolverDeclaration}, whose definition is used in place of an inline one.
 */
public class ResolverReference<T extends ResolverDefinition<T>> implements ResolverExpression<T> {

  private final ResolverDeclaration<T> declaration;

  public ResolverReference(ResolverDeclaration<T> declaration) {
    this.declaration = declaration;
  }

  public ResolverDeclaration<T> getDeclaration() {
    return declaration;
  }
}
