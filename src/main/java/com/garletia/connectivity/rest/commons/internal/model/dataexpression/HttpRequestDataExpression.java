package com.garletia.connectivity.rest.commons.internal.model.dataexpression;

import java.util.Map;

/**
 * An HTTP request whose response is the expression's value: method, path, and the expressions of its
 * headers, query parameters and URI parameters by name.
 */
public class HttpRequestDataExpression {

  private final String path;
  private final String method;
  private final Map<String, String> headers;
  private final Map<String, String> queryParams;
  private final Map<String, String> uriParams;

  public HttpRequestDataExpression(String path, String method, Map<String, String> headers,
                                   Map<String, String> queryParams, Map<String, String> uriParams) {
    this.path = path;
    this.method = method;
    this.headers = headers;
    this.queryParams = queryParams;
    this.uriParams = uriParams;
  }
}
