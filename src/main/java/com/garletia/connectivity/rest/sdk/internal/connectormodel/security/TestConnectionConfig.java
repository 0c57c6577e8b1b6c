package com.garletia.connectivity.rest.sdk.internal.connectormodel.security;

/**
 * How a connection is tested: the path requested to check that the credentials work.
 */
public class TestConnectionConfig {

  private final String path;

  public TestConnectionConfig(String path) {
    this.path = path;
  }

  public String getPath() {
    return path;
  }
}
