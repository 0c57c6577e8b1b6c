package com.garletia.connectivity.rest.sdk.internal.descriptor.model.resolvers;

import com.garletia.connectivity.rest.sdk.internal.descriptor.model.DescriptorLocatableElement;

/**
 * Marker interface for Resolver's definition expressions.
 */
public interface ResolverExpressionDescriptor<T extends ResolverDefinitionDescriptor<T>> extends DescriptorLocatableElement {

}
