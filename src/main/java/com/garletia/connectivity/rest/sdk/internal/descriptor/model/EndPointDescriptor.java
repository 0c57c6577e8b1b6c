/*
 * Holds one endpoint path and its operations, with an ignored flag and an alternative base URI.
 * OperationDescriptor has fields of the same names. All values are stored as given and returned
 * unchanged.
 */
package com.garletia.connectivity.rest.sdk.internal.descriptor.model;

import java.util.List;

/**
 * Descriptor for an endpoint: a path and the operations on it.
 */
public class EndPointDescriptor extends DescriptorElement {

  private final String path;
  private final List<OperationDescriptor> operations;
  /**
   * Wrapper Boolean, so it can be null as well as true or false; check before unboxing.
   */
  private final Boolean ignored;
  private final String alternativeBaseUri;

  public EndPointDescriptor(String path, List<OperationDescriptor> operations, Boolean ignored,
                            String alternativeBaseUri, DescriptorElementLocation location) {
    super(location);
    this.path = path;
    this.operations = operations;
    this.ignored = ignored;
    this.alternativeBaseUri = alternativeBaseUri;
  }

  public String getPath() {
    return path;
  }

  public List<OperationDescriptor> getOperations() {
    return operations;
  }

  public Boolean getIgnored() {
    return ignored;
  }

  public String getAlternativeBaseUri() {
    return alternativeBaseUri;
  }
}
