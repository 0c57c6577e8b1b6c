package com.garletia.connectivity.rest.sdk.internal.connectormodel.resolver;

/**
 * Model of the expressions used to define and reference resolvers. {@link ResolverDefinition}
 *
 * These resolvers can execute other resolvers. The model allows you to define those references.
 * The Parent resolver (the resolver executed by the user) has an instance of {@link ResolverDefinition}.
 * This resolver can execute other resolver using the symbolic name of those resolvers, for example:
 *  resolver.getListOfAccounts.
 *
 */
public interface ResolverExpression<T extends ResolverDefinition> {

}
