package com.garletia.connectivity.rest.sdk.internal.descriptor.model;

/**
 * Descriptor for the API spec that a connector is built from.
 */
public abstract class APISpecDescriptor extends DescriptorElement {

  public APISpecDescriptor(DescriptorElementLocation location) {
    super(location);
  }
}
