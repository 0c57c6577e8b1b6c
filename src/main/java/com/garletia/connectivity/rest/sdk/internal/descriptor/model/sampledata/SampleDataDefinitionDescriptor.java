/*
 * An inline sample data definition whose result is the HTTP request expression that supplies the
 * data. It binds T to itself, so it serves as a
 * ResolverExpressionDescriptor<SampleDataDefinitionDescriptor>. The implements clause repeats what
 * the superclass already provides. SampleDataSameOperationDefinitionDescriptor extends it with a
 * null result, so callers of getResult must handle null.
 */
package com.garletia.connectivity.rest.sdk.internal.descriptor.model.sampledata;

import com.garletia.connectivity.rest.sdk.internal.descriptor.model.DescriptorElementLocation;
import com.garletia.connectivity.rest.sdk.internal.descriptor.model.dataexpressions.HttpRequestDataExpressionDescriptor;
import com.garletia.connectivity.rest.sdk.internal.descriptor.model.resolvers.ResolverDefinitionDescriptor;
import com.garletia.connectivity.rest.sdk.internal.descriptor.model.resolvers.ResolverExpressionDescriptor;

/**
 * Descriptor for sample data definitions
 */
public class SampleDataDefinitionDescriptor extends ResolverDefinitionDescriptor<SampleDataDefinitionDescriptor>
    implements ResolverExpressionDescriptor<SampleDataDefinitionDescriptor> {

  private final HttpRequestDataExpressionDescriptor result;

  public SampleDataDefinitionDescriptor(HttpRequestDataExpressionDescriptor result, DescriptorElementLocation location) {
    super(location);
    this.result = result;
  }

  /**
   * Returns null for the same-operation subclass, which passes null here.
   */
  public HttpRequestDataExpressionDescriptor getResult() {
    return result;
  }
}
