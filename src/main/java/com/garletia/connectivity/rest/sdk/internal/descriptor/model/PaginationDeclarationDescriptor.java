package com.garletia.connectivity.rest.sdk.internal.descriptor.model;

/**
 * Descriptor for a pagination declaration that operations refer to by name.
 */
public class PaginationDeclarationDescriptor extends DescriptorElement {

  private final String name;

  public PaginationDeclarationDescriptor(String name, DescriptorElementLocation location) {
    super(location);
    this.name = name;
  }

  public String getName() {
    return name;
  }
}
