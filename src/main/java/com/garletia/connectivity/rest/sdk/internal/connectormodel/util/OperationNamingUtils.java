package com.garletia.connectivity.rest.sdk.internal.connectormodel.util;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

public class OperationNamingUtils {

  private OperationNamingUtils() {}

  /**
   * The resource segments of a path, in order, without URI parameters: "/users/{id}/orders" gives
   * users and orders.
   */
  public static List<String> getPathResources(String path) {
    return Arrays.stream(path.split("/"))
        .filter(segment -> !segment.isEmpty() && !(segment.startsWith("{") && segment.endsWith("}")))
        .collect(Collectors.toList());
  }
}
