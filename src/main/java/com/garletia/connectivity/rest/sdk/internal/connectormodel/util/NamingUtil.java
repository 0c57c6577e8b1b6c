package com.garletia.connectivity.rest.sdk.internal.connectormodel.util;

import java.util.Arrays;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

/**
 * Turns names taken from an API spec into names fit for display.
 */
public class NamingUtil {

  private static final Pattern FRIENDLY_NAME = Pattern.compile("[A-Z][A-Za-z0-9]*( [A-Za-z0-9]+)*");

  private NamingUtil() {}

  /**
   * Splits a name into words at spaces, punctuation and case changes, and joins them with single
   * spaces, each word starting in upper case: "getUserByID" and "get_user-by ID" give "Get User By ID".
   */
  public static String makeNameFriendly(String name) {
    String spaced = name.replaceAll("[^A-Za-z0-9]+", " ")
        .replaceAll("(?<=[a-z0-9])(?=[A-Z])", " ")
        .replaceAll("(?<=[A-Z])(?=[A-Z][a-z])", " ")
        .trim();
    return Arrays.stream(spaced.split(" +"))
        .filter(x -> !x.isEmpty())
        .map(x -> Character.toUpperCase(x.charAt(0)) + x.substring(1))
        .collect(Collectors.joining(" "));
  }

  /**
   * True for a name already fit for display: letters and digits in words parted by single spaces,
   * the first word starting with an upper-case letter, e.g. "Get users by ID".
   */
  public static boolean isFriendlyName(String name) {
    return name != null && FRIENDLY_NAME.matcher(name).matches();
  }
}
