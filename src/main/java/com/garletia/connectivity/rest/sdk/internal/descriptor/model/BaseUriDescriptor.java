package com.garletia.connectivity.rest.sdk.internal.descriptor.model;

import java.util.List;

/**
 * Descriptor for the connector's base URI: its value, its type and the base URIs to choose from.
 */
public class BaseUriDescriptor extends DescriptorElement {

  private final String value;
  private final String type;
  private final List<String> multipleBaseUris;

  public BaseUriDescriptor(String value, String type, List<String> multipleBaseUris,
                           DescriptorElementLocation location) {
    super(location);
    this.value = value;
    this.type = type;
    this.multipleBaseUris = multipleBaseUris;
  }

  public String getValue() {
    return value;
  }

  public String getType() {
    return type;
  }

  public List<String> getMultipleBaseUris() {
    return multipleBaseUris;
  }
}
