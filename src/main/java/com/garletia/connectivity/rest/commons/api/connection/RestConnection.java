package com.garletia.connectivity.rest.commons.api.connection;

/**
 * A connection to a REST API: the base URI that request paths are resolved against.
 */
public class RestConnection {

  private final String baseUri;

  public RestConnection(String baseUri) {
    this.baseUri = baseUri;
  }

  public String getBaseUri() {
    return baseUri;
  }
}
