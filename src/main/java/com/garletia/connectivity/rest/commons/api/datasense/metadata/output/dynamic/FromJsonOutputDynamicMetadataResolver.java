package com.garletia.connectivity.rest.commons.api.datasense.metadata.output.dynamic;

import com.garletia.connectivity.rest.commons.internal.util.RestSdkUtils;

import org.mule.metadata.api.model.MetadataFormat;
import org.mule.metadata.api.model.MetadataType;

/**
 * {@link org.mule.runtime.api.metadata.resolving.OutputTypeResolver} for metadata loaded from a {@code .json} schema
 * file in a chosen format.
 */
public abstract class FromJsonOutputDynamicMetadataResolver extends SchemaOutputDynamicMetadataResolver {

  /**
   * Returns the {@link MetadataFormat} used when loading the schema.
   *
   * @return a {@link MetadataFormat}
   */
  protected abstract MetadataFormat getFormat();

  @Override
  protected MetadataType loadSchema(String schemaPath) {
    return RestSdkUtils.loadJsonSchema(getClass().getClassLoader(), schemaPath, getFormat());
  }
}
