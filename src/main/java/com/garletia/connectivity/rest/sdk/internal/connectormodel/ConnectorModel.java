package com.garletia.connectivity.rest.sdk.internal.connectormodel;

/**
 * Model of the connector to generate: the settings the generators share.
 */
public class ConnectorModel {

  private final String basePackage;

  public ConnectorModel(String basePackage) {
    this.basePackage = basePackage;
  }

  /**
   * Java package under which every generated class goes, e.g. "com.example.connector".
   */
  public String getBasePackage() {
    return basePackage;
  }
}
