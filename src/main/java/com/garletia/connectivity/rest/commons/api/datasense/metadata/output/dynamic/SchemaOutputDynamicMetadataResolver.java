package com.garletia.connectivity.rest.commons.api.datasense.metadata.output.dynamic;

import org.mule.metadata.api.model.MetadataType;
import org.mule.runtime.api.metadata.MetadataContext;
import org.mule.runtime.api.metadata.resolving.OutputTypeResolver;

/**
 * {@link OutputTypeResolver} for schema files.
 */
public abstract class SchemaOutputDynamicMetadataResolver implements OutputTypeResolver<Object> {

  /**
   * Returns the path to the schema file.
   *
   * @return a {@link String} with the path to the schema file.
   */
  protected abstract String getSchemaPath();

  /**
   * Given the output schema, it loads its metadata model.
   *
   * @param schemaPath the path to the schema.
   * @return a {@link MetadataType}.
   */
  protected abstract MetadataType loadSchema(String schemaPath);

  /**
   * Returns a {@link MetadataType} resolved from a schemaLocation, the same for every key.
   *
   * @return a {@link MetadataType}
   */
  @Override
  public MetadataType getOutputType(MetadataContext metadataContext, Object keyLess) {
    return loadSchema(getSchemaPath());
  }
}
