package com.garletia.connectivity.rest.sdk.internal.connectormodel.parameter;

import com.garletia.connectivity.rest.sdk.internal.connectormodel.resolver.ResolverExpression;
import com.garletia.connectivity.rest.sdk.internal.connectormodel.type.TypeDefinition;

import java.util.List;

/**
 * Model of a parameter of an operation, a trigger or a security scheme.
 */
public class Parameter {

  private final String displayName;
  private final String externalName;
  private final ParameterType parameterType;
  private final TypeDefinition typeDefinition;
  private final String description;
  private final boolean required;
  private final String defaultValue;
  private final boolean password;
  private final ResolverExpression<?> valueProvider;
  private final List<String> examples;

  /**
   * All values are stored as given; the examples list is kept by reference.
   */
  public Parameter(String displayName, String externalName, ParameterType parameterType, TypeDefinition typeDefinition,
                   String description, boolean required, String defaultValue, boolean password,
                   ResolverExpression<?> valueProvider, List<String> examples) {
    this.displayName = displayName;
    this.externalName = externalName;
    this.parameterType = parameterType;
    this.typeDefinition = typeDefinition;
    this.description = description;
    this.required = required;
    this.defaultValue = defaultValue;
    this.password = password;
    this.valueProvider = valueProvider;
    this.examples = examples;
  }

  public String getDisplayName() {
    return displayName;
  }

  /**
   * The name the API uses in the request.
   */
  public String getExternalName() {
    return externalName;
  }

  public ParameterType getParameterType() {
    return parameterType;
  }

  public TypeDefinition getTypeDefinition() {
    return typeDefinition;
  }

  public String getDescription() {
    return description;
  }

  public boolean isRequired() {
    return required;
  }

  public String getDefaultValue() {
    return defaultValue;
  }

  public boolean isPassword() {
    return password;
  }

  /**
   * The resolver giving the parameter's allowed values, or null.
   */
  public ResolverExpression<?> getValueProvider() {
    return valueProvider;
  }

  public List<String> getExamples() {
    return examples;
  }
}
