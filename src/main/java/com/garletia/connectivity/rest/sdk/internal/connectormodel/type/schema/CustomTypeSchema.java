package com.garletia.connectivity.rest.sdk.internal.connectormodel.type.schema;

/**
 * A schema written in JSON schema form for content of another format (the type's media type),
 * e.g. a CSV whose records are described by a JSON schema.
 */
public class CustomTypeSchema extends TypeSchema {

  public CustomTypeSchema(String rawSchema) {
    super(rawSchema);
  }
}
