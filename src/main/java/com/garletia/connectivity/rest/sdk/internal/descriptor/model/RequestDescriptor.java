/*
 * Groups the four kinds of parameters of one operation's request, each as a list of
 * ParameterDescriptor in the order the descriptor gives them. DescriptorRequestParser fills every
 * list, empty when the descriptor lists none, and DescriptorWriter leaves empty lists out of the
 * YAML.
 */
package com.garletia.connectivity.rest.sdk.internal.descriptor.model;

import java.util.List;

/**
 * Descriptor for an operation's request: its headers, query parameters, URI parameters and body parts.
 */
public class RequestDescriptor extends DescriptorElement {

  /**
   * Each list is stored as given, not copied, so later changes by whoever passed it in show
   * through the getters.
   */
  private final List<ParameterDescriptor> headers;
  private final List<ParameterDescriptor> queryParameters;
  private final List<ParameterDescriptor> uriParameters;
  private final List<ParameterDescriptor> parts;

  public RequestDescriptor(List<ParameterDescriptor> headers, List<ParameterDescriptor> queryParameters,
                           List<ParameterDescriptor> uriParameters, List<ParameterDescriptor> parts,
                           DescriptorElementLocation location) {
    super(location);
    this.headers = headers;
    this.queryParameters = queryParameters;
    this.uriParameters = uriParameters;
    this.parts = parts;
  }

  public List<ParameterDescriptor> getHeaders() {
    return headers;
  }

  public List<ParameterDescriptor> getQueryParameters() {
    return queryParameters;
  }

  public List<ParameterDescriptor> getUriParameters() {
    return uriParameters;
  }

  public List<ParameterDescriptor> getParts() {
    return parts;
  }
}
