/*
 * A value provider definition: an HTTP request to run, plus three expression strings for
 * extracting the items and each item's value and display name. Like the sample data definition, it
 * binds T to itself, so it fits ResolverExpressionDescriptor<ValueProviderDefinitionDescriptor>
 * next to declarations and references of the same kind. All fields are stored exactly as given.
 */
package com.garletia.connectivity.rest.sdk.internal.descriptor.model.valueprovider;

import com.garletia.connectivity.rest.sdk.internal.descriptor.model.DescriptorElementLocation;
import com.garletia.connectivity.rest.sdk.internal.descriptor.model.dataexpressions.HttpRequestDataExpressionDescriptor;
import com.garletia.connectivity.rest.sdk.internal.descriptor.model.resolvers.ResolverDefinitionDescriptor;
import com.garletia.connectivity.rest.sdk.internal.descriptor.model.resolvers.ResolverExpressionDescriptor;

/**
 * Descriptor for value provider definitions.
 */
public class ValueProviderDefinitionDescriptor extends
    ResolverDefinitionDescriptor<ValueProviderDefinitionDescriptor>
    implements ResolverExpressionDescriptor<ValueProviderDefinitionDescriptor> {

  private final HttpRequestDataExpressionDescriptor request;
  /**
   * The three expressions are held as raw strings, and this class never evaluates or checks them.
   */
  private final String itemsExtractionExpression;
  private final String itemValueExpression;
  private final String itemDisplayNameExpression;

  public ValueProviderDefinitionDescriptor(HttpRequestDataExpressionDescriptor request, String itemsExtractionExpression,
                                           String itemValueExpression, String itemDisplayNameExpression,
                                           DescriptorElementLocation location) {
    super(location);
    this.request = request;
    this.itemsExtractionExpression = itemsExtractionExpression;
    this.itemValueExpression = itemValueExpression;
    this.itemDisplayNameExpression = itemDisplayNameExpression;
  }

  public HttpRequestDataExpressionDescriptor getRequest() {
    return request;
  }

  public String getItemsExtractionExpression() {
    return itemsExtractionExpression;
  }

  public String getItemValueExpression() {
    return itemValueExpression;
  }

  public String getItemDisplayNameExpression() {
    return itemDisplayNameExpression;
  }
}
