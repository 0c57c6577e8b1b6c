package com.garletia.connectivity.rest.commons.api.datasense.metadata.input.dynamic;

import com.garletia.connectivity.rest.commons.internal.util.RestSdkUtils;

import org.mule.metadata.api.model.MetadataFormat;
import org.mule.metadata.api.model.MetadataType;

/**
 * {@link InputTypeResolver} for {@code Json} metadata loaded from {@code .json} schema file..
 */
public abstract class FromJsonInputDynamicMetadataResolver extends SchemaInputDynamicMetadataResolver {

  /**
   * Returns the {@link MetadataFormat} used when loading the schema.
   *
   * @return a {@link MetadataFormat}
   */
  protected abstract MetadataFormat getFormat();

  /**
   * Always returns a {@code Json} {@link MetadataType} for a given {@code .json} in an implemented {@link #getSchemaPath()}.
   *
   * @return a {@code Json} {@link MetadataType} for a given {@code .json} in an implemented {@link #getSchemaPath()}.
   */
  @Override
  protected MetadataType loadSchema(String schemaPath) {
    // The schema is read through the concrete subclass's class loader, using the format the
    // subclass supplies.
    return RestSdkUtils.loadJsonSchema(getClass().getClassLoader(), schemaPath, getFormat());
  }
}
