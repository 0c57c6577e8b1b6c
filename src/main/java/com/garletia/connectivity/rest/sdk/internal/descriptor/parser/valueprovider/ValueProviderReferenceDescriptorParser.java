/*
 * Parses value provider elements typed as references, which
 * ValueProviderExpressionDescriptorParser routes here, by configuring the inherited reference
 * parsing with a declaration parser built around the value provider definition parser.
 */
package com.garletia.connectivity.rest.sdk.internal.descriptor.parser.valueprovider;

import com.garletia.connectivity.rest.sdk.internal.descriptor.model.valueprovider.ValueProviderDefinitionDescriptor;
import com.garletia.connectivity.rest.sdk.internal.descriptor.parser.resolvers.ResolverDeclarationDescriptorParser;
import com.garletia.connectivity.rest.sdk.internal.descriptor.parser.resolvers.ResolverReferenceDescriptorParser;

/**
 * The {@link ResolverReferenceDescriptorParser} specific implementation for {@link ValueProviderDefinitionDescriptor}.
 */
public class ValueProviderReferenceDescriptorParser extends ResolverReferenceDescriptorParser<ValueProviderDefinitionDescriptor> {

  public ValueProviderReferenceDescriptorParser() {
    // Each instance creates its own definition parser, and this wrapper is the only
    // value-provider-specific part.
    super(new ResolverDeclarationDescriptorParser<>(new ValueProviderDefinitionDescriptorParser()));
  }
}
