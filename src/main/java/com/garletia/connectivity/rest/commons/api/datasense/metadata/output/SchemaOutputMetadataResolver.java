package com.garletia.connectivity.rest.commons.api.datasense.metadata.output;

import org.mule.metadata.api.model.MetadataType;
import org.mule.runtime.api.metadata.resolving.OutputStaticTypeResolver;

/**
 * {@link OutputStaticTypeResolver} for schema files.
 */
public abstract class SchemaOutputMetadataResolver extends OutputStaticTypeResolver {

  /**
   * Returns the path to the {@code .json} or {@code .xsd} file.
   * @return a {@link String} with the path to the {@code .json} or {@code .xsd} file.
   */
  protected abstract String getSchemaPath();

  /**
   * Given the schema, it loads its metadata model.
   * @param schemaPath the path to the schema.
   * @return a {@link MetadataType}.
   */
  protected abstract MetadataType loadSchema(String schemaPath) ;

  /**
   * Returns the {@link MetadataType} loaded from {@link #getSchemaPath()}.
   *
   * @return a {@link MetadataType}
   */
  @Override
  public MetadataType getStaticMetadata() {
    // The schema is reloaded on every call and returned without being wrapped or changed.
    return loadSchema(getSchemaPath());
  }
}
