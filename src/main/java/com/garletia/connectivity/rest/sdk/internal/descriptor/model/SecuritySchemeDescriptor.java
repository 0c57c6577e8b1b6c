package com.garletia.connectivity.rest.sdk.internal.descriptor.model;

/**
 * Descriptor for a security scheme of the connector, by name.
 */
public class SecuritySchemeDescriptor extends DescriptorElement {

  private final String name;

  public SecuritySchemeDescriptor(String name, DescriptorElementLocation location) {
    super(location);
    this.name = name;
  }

  public String getName() {
    return name;
  }
}
