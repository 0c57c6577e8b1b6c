/*
 * Describes an HTTP request used as a data expression: a path, an HTTP method and the bindings for
 * headers, URI parameters and query parameters. Unlike its bindings, it carries no location and
 * does not override equals, so two instances are equal only when they are the same object.
 */
package com.garletia.connectivity.rest.sdk.internal.descriptor.model.dataexpressions;

import com.garletia.connectivity.rest.sdk.internal.descriptor.model.HttpMethodDescriptor;

/**
 * Descriptor for request-response data expressions.
 */
public class HttpRequestDataExpressionDescriptor implements DataExpressionDescriptor {

  private final String path;
  private final HttpMethodDescriptor method;
  private final HttpRequestDataExpressionBindingDescriptor bindings;

  public HttpRequestDataExpressionDescriptor(String path,
                                             HttpMethodDescriptor method,
                                             HttpRequestDataExpressionBindingDescriptor bindings) {
    this.path = path;
    this.method = method;
    this.bindings = bindings;
  }

  public String getPath() {
    return path;
  }

  public HttpMethodDescriptor getMethod() {
    return method;
  }

  public HttpRequestDataExpressionBindingDescriptor getBindings() {
    return bindings;
  }
}
