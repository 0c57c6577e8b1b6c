package com.garletia.connectivity.rest.sdk.internal.connectormodel.trigger;

import com.garletia.connectivity.rest.sdk.internal.connectormodel.generic.ParameterDataType;

/**
 * A parameter that the user of a trigger sets, of a simple data type.
 */
public class TriggerParameter {

  private final String externalName;
  private final String displayName;
  private final ParameterDataType parameterType;
  private final String description;

  public TriggerParameter(String externalName, String displayName, ParameterDataType parameterType,
                          String description) {
    this.externalName = externalName;
    this.displayName = displayName;
    this.parameterType = parameterType;
    this.description = description;
  }

  /**
   * The name under which the binding expressions read the parameter's value.
   */
  public String getExternalName() {
    return externalName;
  }

  public String getDisplayName() {
    return displayName;
  }

  public ParameterDataType getParameterType() {
    return parameterType;
  }

  public String getDescription() {
    return description;
  }
}
