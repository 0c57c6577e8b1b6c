package com.garletia.connectivity.rest.commons.api.datasense.metadata.input;

import org.mule.metadata.api.model.MetadataType;
import org.mule.runtime.api.metadata.resolving.InputStaticTypeResolver;

/**
 * {@link InputTypeResolver}.
 */
public abstract class SchemaInputMetadataResolver extends InputStaticTypeResolver {

  @Override
  public String getResolverName() {
    // The resolver name is the fully qualified class name, so two subclasses never share a name.
    return this.getClass().getName();
  }

  /**
   * Returns the path to the {@code .json} or {@code .xsd} file.
   * @return a {@link String} with the path to the {@code .json} or {@code .xsd} file.
   */
  protected abstract String getSchemaPath();

/**
   * Given the input schema, it loads its metadata model.
   * @param schemaPath the path to the schema.
   * @return a {@link MetadataType}.
   */
  protected abstract MetadataType loadSchema(String schemaPath) ;

  /**
   * Returns a {@link MetadataType} resolved from a schemaLocation
   * @return a {@link MetadataType}
   */
  @Override
  public MetadataType getStaticMetadata() {
    // The schema is loaded again on every call, because no result is cached here.
    return loadSchema(getSchemaPath());
  }

}
