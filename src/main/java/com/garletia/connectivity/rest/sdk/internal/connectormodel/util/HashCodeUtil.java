package com.garletia.connectivity.rest.sdk.internal.connectormodel.util;

import java.util.Arrays;

public class HashCodeUtil {

  private HashCodeUtil() {}

  /**
   * Hash of the values in order, null counting as 0; collections and lists hash by content.
   */
  public static int generateHashCode(Object... values) {
    return Arrays.hashCode(values);
  }
}
