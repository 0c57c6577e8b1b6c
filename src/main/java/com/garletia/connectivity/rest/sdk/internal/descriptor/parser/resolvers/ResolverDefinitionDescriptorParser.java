package com.garletia.connectivity.rest.sdk.internal.descriptor.parser.resolvers;

import amf.client.model.domain.DialectDomainElement;

import com.garletia.connectivity.rest.sdk.internal.descriptor.model.resolvers.ResolverDefinitionDescriptor;

/**
 * Parses the definition of one kind of resolver, such as sample data or value provider.
 */
public abstract class ResolverDefinitionDescriptorParser<T extends ResolverDefinitionDescriptor<T>> {

  public abstract T parse(DialectDomainElement definition);
}
