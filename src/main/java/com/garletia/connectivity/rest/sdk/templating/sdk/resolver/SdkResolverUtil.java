package com.garletia.connectivity.rest.sdk.templating.sdk.resolver;

import com.garletia.connectivity.rest.sdk.internal.connectormodel.parameter.ParameterType;

public class SdkResolverUtil {

  private SdkResolverUtil() {}

  /**
   * The runtime bindings builder's method that binds a parameter of the given type.
   */
  public static String getBindingMethod(ParameterType parameterType) {
    switch (parameterType) {
      case HEADER:
        return "header";
      case QUERY:
        return "queryParam";
      case URI:
        return "uriParam";
      default:
        throw new IllegalArgumentException("Binding not supported for parameter type: " + parameterType);
    }
  }
}
