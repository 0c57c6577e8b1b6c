/*
 * Groups the three expressions that turn a value provider's response into items; it stores each
 * one as given, null included, and adds no checks or defaults of its own.
 */
package com.garletia.connectivity.rest.sdk.internal.descriptor.model.valueprovider;

import com.garletia.connectivity.rest.sdk.internal.descriptor.model.DescriptorElement;
import com.garletia.connectivity.rest.sdk.internal.descriptor.model.DescriptorElementLocation;
import com.garletia.connectivity.rest.sdk.internal.descriptor.model.ExpressionDescriptor;

/**
 * Descriptor for a value provider's items: how to extract them from the response, and each item's
 * value and display name.
 */
public class ValueProviderItemsDescriptor extends DescriptorElement {

  /**
   * Applied to the whole response, while value and displayName below are applied to each item it
   * yields.
   */
  private final ExpressionDescriptor extraction;
  /**
   * Gives what an item stands for, as opposed to displayName, which gives the label shown for it.
   */
  private final ExpressionDescriptor value;
  private final ExpressionDescriptor displayName;

  public ValueProviderItemsDescriptor(ExpressionDescriptor extraction, ExpressionDescriptor value,
                                      ExpressionDescriptor displayName, DescriptorElementLocation location) {
    super(location);
    this.extraction = extraction;
    this.value = value;
    this.displayName = displayName;
  }

  public ExpressionDescriptor getExtraction() {
    return extraction;
  }

  public ExpressionDescriptor getValue() {
    return value;
  }

  public ExpressionDescriptor getDisplayName() {
    return displayName;
  }
}
