package com.garletia.connectivity.rest.commons.api.datasense.metadata.output.dynamic;

import org.mule.metadata.api.model.MetadataFormat;

/**
 * {@link org.mule.runtime.api.metadata.resolving.OutputTypeResolver} for {@code Json} metadata loaded from a
 * {@code .json} schema file.
 */
public abstract class JsonOutputDynamicMetadataResolver extends FromJsonOutputDynamicMetadataResolver {

  @Override
  protected MetadataFormat getFormat() {
    return MetadataFormat.JSON;
  }
}
