/*
 * Holds one request parameter as parsed from the descriptor: the name sent on the wire, a display
 * name, a description, an ignore flag and an optional value provider. DescriptorRequestParser
 * builds it and DescriptorWriter reads it back, writing friendlyName under the key "displayName"
 * and paramName under "paramName".
 */
package com.garletia.connectivity.rest.sdk.internal.descriptor.model;

import com.garletia.connectivity.rest.sdk.internal.descriptor.model.resolvers.ResolverExpressionDescriptor;
import com.garletia.connectivity.rest.sdk.internal.descriptor.model.valueprovider.ValueProviderDefinitionDescriptor;

/**
 * Descriptor for a request parameter, with an optional value provider for its values.
 */
public class ParameterDescriptor extends DescriptorElement {

  private final String friendlyName;
  private final String paramName;
  private final String description;
  /**
   * Boxed so that null can mean the descriptor left "ignored" unset, which differs from an
   * explicit false; the writer then leaves the key out.
   */
  private final Boolean ignored;
  /**
   * Null when the parameter declares no value provider, as DescriptorRequestParser passes null in
   * that case.
   */
  private final ResolverExpressionDescriptor<ValueProviderDefinitionDescriptor> valueProvider;

  public ParameterDescriptor(String friendlyName, String paramName, String description, Boolean ignored,
                             ResolverExpressionDescriptor<ValueProviderDefinitionDescriptor> valueProvider,
                             DescriptorElementLocation location) {
    super(location);
    this.friendlyName = friendlyName;
    this.paramName = paramName;
    this.description = description;
    this.ignored = ignored;
    this.valueProvider = valueProvider;
  }

  public String getFriendlyName() {
    return friendlyName;
  }

  public String getParamName() {
    return paramName;
  }

  public String getDescription() {
    return description;
  }

  public Boolean getIgnored() {
    return ignored;
  }

  public ResolverExpressionDescriptor<ValueProviderDefinitionDescriptor> getValueProvider() {
    return valueProvider;
  }
}
