package com.garletia.connectivity.rest.sdk.internal.connectormodel.type.schema;

/**
 * A schema describing the content of a type, kept as its raw text.
 */
public abstract class TypeSchema {

  private final String rawSchema;

  protected TypeSchema(String rawSchema) {
    this.rawSchema = rawSchema;
  }

  public String getRawSchema() {
    return rawSchema;
  }
}
