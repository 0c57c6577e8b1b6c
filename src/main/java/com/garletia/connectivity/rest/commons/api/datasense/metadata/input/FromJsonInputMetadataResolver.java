package com.garletia.connectivity.rest.commons.api.datasense.metadata.input;

import com.garletia.connectivity.rest.commons.internal.util.RestSdkUtils;

import org.mule.metadata.api.model.MetadataFormat;
import org.mule.metadata.api.model.MetadataType;

/**
 * {@link InputTypeResolver} for {@code Json} metadata loaded from {@code .json} schema file..
 */
public abstract class FromJsonInputMetadataResolver extends SchemaInputMetadataResolver {

  /**
   * Returns the {@link MetadataFormat} used when loading the schema.
   * @return a {@link MetadataFormat}
   */
  protected abstract MetadataFormat getFormat();
  /**
   * Always returns a {@code Json} {@link MetadataType} for a given {@code .json} in an implemented {@link #getSchemaPath()}.
   * @return a {@code Json} {@link MetadataType} for a given {@code .json} in an implemented {@link #getSchemaPath()}.
   */
  @Override
  protected MetadataType loadSchema(String schemaPath) {
    // The schema is read through this subclass's own class loader, so the schema file must sit in
    // the connector's resources.
    return RestSdkUtils.loadJsonSchema(getClass().getClassLoader(), schemaPath, getFormat());
  }
}
