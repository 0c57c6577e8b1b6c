package com.garletia.connectivity.rest.commons.internal.util;

import org.mule.runtime.http.api.HttpConstants;

/**
 * An HTTP request in the making: the method and the path under a base URI.
 */
public class RestRequestBuilder {

  private final String baseUri;
  private final String path;
  private final HttpConstants.Method method;

  public RestRequestBuilder(String baseUri, String path, HttpConstants.Method method) {
    this.baseUri = baseUri;
    this.path = path;
    this.method = method;
  }
}
