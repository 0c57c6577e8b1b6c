package com.garletia.connectivity.rest.sdk.internal.descriptor.model;

/**
 * Base class of the descriptor elements, holding the location where each was declared.
 */
public abstract class DescriptorElement implements DescriptorLocatableElement {

  private final DescriptorElementLocation location;

  public DescriptorElement(DescriptorElementLocation location) {
    this.location = location;
  }

  @Override
  public DescriptorElementLocation getLocation() {
    return location;
  }
}
