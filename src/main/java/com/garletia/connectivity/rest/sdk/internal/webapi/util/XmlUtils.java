package com.garletia.connectivity.rest.sdk.internal.webapi.util;

public class XmlUtils {

  private XmlUtils() {}

  /**
   * Turns any name into an XML-style name: lower case words joined by single dashes. Camel case
   * humps and every run of characters other than letters and digits split words, so "My API
   * Service", "myApiService" and "my_api_service" all give "my-api-service".
   */
  public static String getXmlName(String name) {
    return name
        .replaceAll("([a-z0-9])([A-Z])", "$1-$2")
        .replaceAll("([A-Z]+)([A-Z][a-z])", "$1-$2")
        .replaceAll("[^A-Za-z0-9]+", "-")
        .replaceAll("^-+|-+$", "")
        .toLowerCase();
  }
}
