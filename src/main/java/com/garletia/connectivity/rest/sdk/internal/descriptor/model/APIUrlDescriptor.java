package com.garletia.connectivity.rest.sdk.internal.descriptor.model;

/**
 * Descriptor for an API spec given by its URL or path.
 */
public class APIUrlDescriptor extends APISpecDescriptor {

  private final String url;

  public APIUrlDescriptor(String url, DescriptorElementLocation location) {
    super(location);
    this.url = url;
  }

  public String getUrl() {
    return url;
  }
}
