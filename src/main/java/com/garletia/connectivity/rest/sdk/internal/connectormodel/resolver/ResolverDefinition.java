package com.garletia.connectivity.rest.sdk.internal.connectormodel.resolver;

/**
 * Value resolvers are used to dynamically generate configs, parameters or DataTypes.
 * For example, they can be used to generate a list of accounts (Resolver generates a list of DataType), or list of addresses
 * in a proxy address book (resolver generates a list of parameters).
 *
 * Resolvers can have other config/parameters as inputs. Returning, for example, a list of products that the
 * selected store supports.
 *
 */
public class ResolverDefinition <T extends ResolverDefinition<?>> implements ResolverExpression<T> {


  /**
   * @return {@link ResolverDefinition}
   */
  public ResolverDefinition<T> getResolverDefinition() {
    // A definition is its own resolver expression, so any code that holds a ResolverExpression
    // reference can reach the definition through this method without a cast.
    return this;
  }
}
