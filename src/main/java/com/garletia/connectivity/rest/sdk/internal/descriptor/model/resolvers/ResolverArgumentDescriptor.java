/*
 * Types the arguments of a resolver reference. It adds no state to ArgumentDescriptor, but having
 * its own type keeps ResolverReferenceDescriptor's argument list from accepting other
 * ArgumentDescriptor kinds.
 */
package com.garletia.connectivity.rest.sdk.internal.descriptor.model.resolvers;

import com.garletia.connectivity.rest.sdk.internal.descriptor.model.DescriptorElementLocation;
import com.garletia.connectivity.rest.sdk.internal.descriptor.model.common.ArgumentDescriptor;

/**
 * Descriptor for a {@link ResolverReferenceDescriptor}'s argument.
 */
public class ResolverArgumentDescriptor extends ArgumentDescriptor {

  /**
   * Passes the name, value and location on to ArgumentDescriptor unchanged.
   */
  public ResolverArgumentDescriptor(String name, String value, DescriptorElementLocation descriptorElementLocation) {
    super(name, value, descriptorElementLocation);
  }
}
