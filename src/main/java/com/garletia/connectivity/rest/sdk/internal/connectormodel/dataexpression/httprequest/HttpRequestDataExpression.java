package com.garletia.connectivity.rest.sdk.internal.connectormodel.dataexpression.httprequest;

import com.garletia.connectivity.rest.sdk.internal.connectormodel.dataexpression.DataExpression;

/**
 * A data expression whose value is the response to an HTTP request.
 */
public class HttpRequestDataExpression extends DataExpression {

  private final String path;
  private final String method;
  private final HttpRequestBinding httpRequestBinding;

  /**
   * The binding may be null when the request has no headers or parameters.
   */
  public HttpRequestDataExpression(String path, String method, HttpRequestBinding httpRequestBinding) {
    this.path = path;
    this.method = method;
    this.httpRequestBinding = httpRequestBinding;
  }

  public String getPath() {
    return path;
  }

  /**
   * HTTP method name, e.g. "GET".
   */
  public String getMethod() {
    return method;
  }

  public HttpRequestBinding getHttpRequestBinding() {
    return httpRequestBinding;
  }
}
