/*
 * Treats a type's media type as JSON-compatible when the type is application and the subtype
 * starts with json, both compared case-insensitively.
 */
package com.garletia.connectivity.rest.sdk.templating.sdk.util;

import com.garletia.connectivity.rest.sdk.internal.connectormodel.type.TypeDefinition;

public class MediaTypeUtil {

  public static boolean isJsonCompatibleMediaType(TypeDefinition typeDefinition) {
    return typeDefinition.getMediaType().getType().equalsIgnoreCase("application") &&
        typeDefinition.getMediaType().getSubtype().toLowerCase().startsWith("json");
  }
}
