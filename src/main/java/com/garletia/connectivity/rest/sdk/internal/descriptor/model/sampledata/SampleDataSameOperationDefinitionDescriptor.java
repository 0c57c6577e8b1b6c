package com.garletia.connectivity.rest.sdk.internal.descriptor.model.sampledata;

import com.garletia.connectivity.rest.sdk.internal.descriptor.model.DescriptorElementLocation;

/**
 * Descriptor for a {@link SampleDataDefinitionDescriptor} that takes the data from the same operation.
 */
public class SampleDataSameOperationDefinitionDescriptor extends SampleDataDefinitionDescriptor {

  /**
   * Passes a null result because the data comes from the operation itself, not from a separate
   * request.
   */
  public SampleDataSameOperationDefinitionDescriptor(DescriptorElementLocation location) {
    super(null, location);
  }
}
