package com.garletia.connectivity.rest.commons.api.datasense.metadata.input.dynamic;

import org.mule.metadata.api.model.MetadataType;
import org.mule.runtime.api.metadata.MetadataContext;
import org.mule.runtime.api.metadata.resolving.InputTypeResolver;

/**
 * {@link InputTypeResolver} for schema files.
 */
public abstract class SchemaInputDynamicMetadataResolver implements InputTypeResolver<Object> {

  /**
   * The name is the class's fully qualified name, so it is unique for each concrete resolver.
   */
  @Override
  public String getResolverName() {
    // Keeping this name stable matters when resolver names are referenced from outside the class.
    return this.getClass().getName();
  }

  /**
   * Returns the path to the schema file.
   *
   * @return a {@link String} with the path to the schema file.
   */
  protected abstract String getSchemaPath();

  /**
   * Given the input schema, it loads its metadata model.
   *
   * @param schemaPath the path to the schema.
   * @return a {@link MetadataType}.
   */
  protected abstract MetadataType loadSchema(String schemaPath);

  /**
   * Returns a {@link MetadataType} resolved from a schemaLocation.
   *
   * @return a {@link MetadataType}
   */
  @Override
  public MetadataType getInputMetadata(MetadataContext metadataContext, Object keyLess) {
    // The context and key are ignored, so the same schema is returned for every key; it is
    // reloaded on each call.
    return loadSchema(getSchemaPath());
  }

}
