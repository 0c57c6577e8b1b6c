package com.garletia.connectivity.rest.commons.internal.model.builder.dataexpression;

import com.garletia.connectivity.rest.commons.internal.model.builder.common.ArgumentBuilder;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;

/**
 * Builds the headers, query parameters and URI parameters of a request, each an argument with a
 * value expression. A name bound twice keeps its last value.
 */
public class HttpRequestBindingsBuilder {

  final Map<String, String> headers = new LinkedHashMap<>();
  final Map<String, String> queryParams = new LinkedHashMap<>();
  final Map<String, String> uriParams = new LinkedHashMap<>();

  public HttpRequestBindingsBuilder header(String name, Consumer<ArgumentBuilder> argument) {
    return bind(headers, name, argument);
  }

  public HttpRequestBindingsBuilder queryParam(String name, Consumer<ArgumentBuilder> argument) {
    return bind(queryParams, name, argument);
  }

  public HttpRequestBindingsBuilder uriParam(String name, Consumer<ArgumentBuilder> argument) {
    return bind(uriParams, name, argument);
  }

  private HttpRequestBindingsBuilder bind(Map<String, String> bindings, String name,
                                          Consumer<ArgumentBuilder> argument) {
    ArgumentBuilder argumentBuilder = new ArgumentBuilder();
    argument.accept(argumentBuilder);
    bindings.put(name, argumentBuilder.build());
    return this;
  }
}
