/*
 * Collects path, method and bindings; build passes them to HttpRequestDataExpression.
 */
package com.garletia.connectivity.rest.commons.internal.model.builder.dataexpression;

import com.garletia.connectivity.rest.commons.internal.model.dataexpression.HttpRequestDataExpression;

import java.util.function.Consumer;

/**
 * Builds an {@link HttpRequestDataExpression}. Without bindings the request has no headers or
 * parameters.
 */
public class HttpRequestDataExpressionBuilder {

  private String path;
  private String method;
  /**
   * Shared across bindings calls, so each call adds to earlier ones; a name bound twice keeps its
   * last value.
   */
  private final HttpRequestBindingsBuilder bindings = new HttpRequestBindingsBuilder();

  public HttpRequestDataExpressionBuilder path(String path) {
    this.path = path;
    return this;
  }

  public HttpRequestDataExpressionBuilder method(String method) {
    this.method = method;
    return this;
  }

  public HttpRequestDataExpressionBuilder bindings(Consumer<HttpRequestBindingsBuilder> bindings) {
    bindings.accept(this.bindings);
    return this;
  }

  public HttpRequestDataExpression build() {
    // The maps are passed and stored as they are, so later bindings calls also reach expressions
    // already built.
    return new HttpRequestDataExpression(path, method, bindings.headers, bindings.queryParams, bindings.uriParams);
  }
}
