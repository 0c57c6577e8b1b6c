/*
 * Keeps the name and type string of one declared resolver parameter, each null when the descriptor
 * leaves it unset. ResolverDeclarationDescriptorParser builds it, and DescriptorWriter emits
 * parameterType under the shorter key "type".
 */
package com.garletia.connectivity.rest.sdk.internal.descriptor.model.resolvers;

import com.garletia.connectivity.rest.sdk.internal.descriptor.model.DescriptorElement;
import com.garletia.connectivity.rest.sdk.internal.descriptor.model.DescriptorElementLocation;

/**
 * Descriptor for a parameter that a {@link ResolverDeclarationDescriptor} declares: its name and type.
 */
public class ResolverParameterDescriptor extends DescriptorElement {

  private final String name;
  private final String parameterType;

  public ResolverParameterDescriptor(String name, String parameterType, DescriptorElementLocation location) {
    super(location);
    this.name = name;
    this.parameterType = parameterType;
  }

  public String getName() {
    return name;
  }

  public String getParameterType() {
    return parameterType;
  }
}
