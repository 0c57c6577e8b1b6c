/*
 * Holds which scalar kind a value is; the schema passed to TypeDefinition is null, so
 * getTypeSchema returns null for every instance.
 */
package com.garletia.connectivity.rest.sdk.internal.connectormodel.type;

import java.util.List;

import javax.ws.rs.core.MediaType;

/**
 * Type of a single scalar value, which has no schema.
 */
public class PrimitiveTypeDefinition extends TypeDefinition {

  private final PrimitiveType primitiveType;

  /**
   * Package-private, so code outside this package makes instances through TypeDefinition's
   * primitiveType and simplePrimitiveType factories.
   */
  PrimitiveTypeDefinition(MediaType mediaType, String example, List<String> enumValues, PrimitiveType primitiveType,
                          String displayName, String description) {
    super(mediaType, example, enumValues, null, displayName, description);
    this.primitiveType = primitiveType;
  }

  public PrimitiveType getPrimitiveType() {
    return primitiveType;
  }

  /**
   * In simplePrimitiveType, FILE gets application/octet-stream and every other kind gets
   * text/plain.
   */
  public enum PrimitiveType {
    NUMBER,
    INTEGER,
    STRING,
    BOOLEAN,
    DATE,
    DATE_ONLY,
    TIME_ONLY,
    DATE_TIME,
    DATE_TIME_ONLY,
    LOCAL_DATE_TIME,
    ZONED_DATE_TIME,
    FILE
  }
}
