package com.garletia.connectivity.rest.sdk.internal.connectormodel;

import javax.lang.model.SourceVersion;

/**
 * Java packages of a connector's generated sources.
 */
public class ConnectorPackage {

  private static final String CONNECTORS_PACKAGE = "com.garletia.connectors";

  private ConnectorPackage() {}

  /**
   * The connectors package followed by one segment made of the name's letters and digits in lower
   * case, e.g. "My Service" gives "com.garletia.connectors.myservice". A segment that is not a Java
   * name (a leading digit, a keyword) gets a leading underscore.
   */
  public static String buildBasePackage(String connectorName) {
    String segment = connectorName.toLowerCase().replaceAll("[^a-z0-9]", "");
    if (segment.isEmpty()) {
      return CONNECTORS_PACKAGE;
    }
    return CONNECTORS_PACKAGE + "." + (SourceVersion.isName(segment) ? segment : "_" + segment);
  }
}
