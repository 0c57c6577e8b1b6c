/*
 * Holds the three argument lists that bind values into an HTTP request data expression: headers,
 * URI parameters and query parameters. It also keeps the source location through
 * DescriptorElement. The lists are stored and returned as given, so a caller that changes a list
 * afterwards changes this descriptor as well. Equality and hashing look only at the three lists.
 */
package com.garletia.connectivity.rest.sdk.internal.descriptor.model.dataexpressions;

import com.garletia.connectivity.rest.sdk.internal.descriptor.model.DescriptorElement;
import com.garletia.connectivity.rest.sdk.internal.descriptor.model.DescriptorElementLocation;
import com.garletia.connectivity.rest.sdk.internal.descriptor.model.common.ArgumentDescriptor;

import java.util.List;
import java.util.Objects;

/**
 * Descriptor for a {@link HttpRequestDataExpressionDescriptor}'s bindings: headers, uri parameters and query parameters.
 */
public class HttpRequestDataExpressionBindingDescriptor extends DescriptorElement {

  private final List<ArgumentDescriptor> headers;
  private final List<ArgumentDescriptor> uriParameters;
  private final List<ArgumentDescriptor> queryParameters;

  public HttpRequestDataExpressionBindingDescriptor(List<ArgumentDescriptor> headers,
                                                    List<ArgumentDescriptor> uriParameters,
                                                    List<ArgumentDescriptor> queryParameters,
                                                    DescriptorElementLocation descriptorElementLocation) {
    // The location lives in DescriptorElement, and none of the methods below read it.
    super(descriptorElementLocation);
    this.headers = headers;
    this.uriParameters = uriParameters;
    this.queryParameters = queryParameters;
  }

  public List<ArgumentDescriptor> getHeaders() {
    return headers;
  }

  public List<ArgumentDescriptor> getUriParameters() {
    return uriParameters;
  }

  public List<ArgumentDescriptor> getQueryParameters() {
    return queryParameters;
  }

  @Override
  public boolean equals(Object o) {
    // The location is never compared, so two bindings parsed from different places in a descriptor
    // are equal when their lists match. The getClass check means an instance of a subclass never
    // equals an instance of this class.
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    HttpRequestDataExpressionBindingDescriptor that = (HttpRequestDataExpressionBindingDescriptor) o;
    return Objects.equals(headers, that.headers) &&
        Objects.equals(uriParameters, that.uriParameters) &&
        Objects.equals(queryParameters, that.queryParameters);
  }

  @Override
  public int hashCode() {
    // Hashes the same three fields that equals compares, so equal bindings get equal hash codes;
    // Objects.hash treats a null list as 0.
    return Objects.hash(headers, uriParameters, queryParameters);
  }

  @Override
  public String toString() {
    return "HttpRequestDataExpressionBindingDescriptor{" +
        "headers=" + headers +
        ", uriParameters=" + uriParameters +
        ", queryParameters=" + queryParameters +
        '}';
  }
}
