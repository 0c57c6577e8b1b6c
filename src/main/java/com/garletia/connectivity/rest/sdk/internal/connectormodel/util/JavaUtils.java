package com.garletia.connectivity.rest.sdk.internal.connectormodel.util;

public class JavaUtils {

  private JavaUtils() {}

  /**
   * Turns an XML-style name into a Java class name: "get-user-by-id" gives "GetUserById". Each
   * dash-separated word gets its first letter upper-cased; the rest of the word is kept.
   */
  public static String getJavaUpperCamelNameFromXml(String xmlName) {
    StringBuilder builder = new StringBuilder();
    for (String word : xmlName.split("-")) {
      if (!word.isEmpty()) {
        builder.append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
      }
    }
    return builder.toString();
  }
}
