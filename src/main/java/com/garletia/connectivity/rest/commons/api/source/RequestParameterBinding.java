package com.garletia.connectivity.rest.commons.api.source;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The expressions that give the URI parameters, query parameters and headers of a request, each by
 * its name.
 */
public class RequestParameterBinding {

  private final Map<String, String> uriParams = new LinkedHashMap<>();
  private final Map<String, String> queryParams = new LinkedHashMap<>();
  private final Map<String, String> headers = new LinkedHashMap<>();

  public void addUriParamBinding(String name, String expression) {
    uriParams.put(name, expression);
  }

  public void addQueryParamBinding(String name, String expression) {
    queryParams.put(name, expression);
  }

  public void addHeaderBinding(String name, String expression) {
    headers.put(name, expression);
  }
}
