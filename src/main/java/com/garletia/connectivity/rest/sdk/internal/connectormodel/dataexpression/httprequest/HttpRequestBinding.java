/*
 * Holds the three argument lists of a request, each an Argument pairing a name with a value
 * expression, and returns them as given.
 */
package com.garletia.connectivity.rest.sdk.internal.connectormodel.dataexpression.httprequest;

import com.garletia.connectivity.rest.sdk.internal.connectormodel.generic.Argument;

import java.util.List;

/**
 * The headers, query parameters and URI parameters of an {@link HttpRequestDataExpression}.
 */
public class HttpRequestBinding {

  private final List<Argument> header;
  private final List<Argument> queryParameter;
  private final List<Argument> uriParameter;

  /**
   * The lists are stored by reference, not copied, so changes the caller makes to them later show
   * through the getters.
   */
  public HttpRequestBinding(List<Argument> header, List<Argument> queryParameter, List<Argument> uriParameter) {
    this.header = header;
    this.queryParameter = queryParameter;
    this.uriParameter = uriParameter;
  }

  public List<Argument> getHeader() {
    return header;
  }

  public List<Argument> getQueryParameter() {
    return queryParameter;
  }

  public List<Argument> getUriParameter() {
    return uriParameter;
  }
}
