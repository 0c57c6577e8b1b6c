package com.garletia.connectivity.rest.sdk.internal.webapi.model;

/**
 * A header, query or URI parameter of an operation.
 */
public class APIParameterModel {

  private final String externalName;
  private final String displayName;
  private final String description;

  public APIParameterModel(String externalName, String displayName, String description) {
    this.externalName = externalName;
    this.displayName = displayName;
    this.description = description;
  }

  /**
   * The name the parameter has on the wire.
   */
  public String getExternalName() {
    return externalName;
  }

  public String getDisplayName() {
    return displayName;
  }

  public String getDescription() {
    return description;
  }
}
