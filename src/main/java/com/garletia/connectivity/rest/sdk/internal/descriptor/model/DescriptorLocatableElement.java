package com.garletia.connectivity.rest.sdk.internal.descriptor.model;

/**
 * An element of a descriptor that knows where it was declared.
 */
public interface DescriptorLocatableElement {

  DescriptorElementLocation getLocation();
}
