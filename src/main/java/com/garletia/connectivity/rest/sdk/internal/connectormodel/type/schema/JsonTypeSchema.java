/*
 * Wraps raw JSON schema text, which the TypeSchema base stores unchanged and returns through
 * getRawSchema.
 */
package com.garletia.connectivity.rest.sdk.internal.connectormodel.type.schema;

/**
 * A JSON schema.
 */
public class JsonTypeSchema extends TypeSchema {

  public JsonTypeSchema(String rawSchema) {
    super(rawSchema);
  }
}
