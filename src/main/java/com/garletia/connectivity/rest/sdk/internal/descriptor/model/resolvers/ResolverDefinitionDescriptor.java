/*
 * Base for resolver definitions. The recursive bound lets each subclass name itself as T, so a
 * SampleDataDefinitionDescriptor is a ResolverExpressionDescriptor<SampleDataDefinitionDescriptor>
 * and cannot be mixed with value provider expressions; this class only passes the location on.
 */
package com.garletia.connectivity.rest.sdk.internal.descriptor.model.resolvers;

import com.garletia.connectivity.rest.sdk.internal.descriptor.model.DescriptorElement;
import com.garletia.connectivity.rest.sdk.internal.descriptor.model.DescriptorElementLocation;

/**
 * Base descriptor for Resolver definitions.
 */
public abstract class ResolverDefinitionDescriptor<T extends ResolverDefinitionDescriptor<T>>
    extends DescriptorElement implements ResolverExpressionDescriptor<T> {

  public ResolverDefinitionDescriptor(DescriptorElementLocation location) {
    super(location);
  }

}
