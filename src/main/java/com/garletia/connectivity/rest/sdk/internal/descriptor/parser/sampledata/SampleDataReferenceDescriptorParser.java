/*
 * Parses sample data elements typed as references, which SampleDataExpressionDescriptorParser
 * routes here, by configuring the inherited reference parsing with a declaration parser built
 * around the sample data definition parser.
 */
package com.garletia.connectivity.rest.sdk.internal.descriptor.parser.sampledata;

import com.garletia.connectivity.rest.sdk.internal.descriptor.model.sampledata.SampleDataDefinitionDescriptor;
import com.garletia.connectivity.rest.sdk.internal.descriptor.parser.resolvers.ResolverDeclarationDescriptorParser;
import com.garletia.connectivity.rest.sdk.internal.descriptor.parser.resolvers.ResolverReferenceDescriptorParser;

/**
 * The {@link ResolverReferenceDescriptorParser} specific implementation for {@link SampleDataDefinitionDescriptor}.
 */
public class SampleDataReferenceDescriptorParser extends ResolverReferenceDescriptorParser<SampleDataDefinitionDescriptor> {

  public SampleDataReferenceDescriptorParser() {
    // This wrapper is the only sample-data-specific part of the class.
    super(new ResolverDeclarationDescriptorParser<>(new SampleDataDefinitionDescriptorParser()));
  }
}
