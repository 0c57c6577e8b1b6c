package com.garletia.connectivity.rest.commons.api.datasense.metadata.input.dynamic;

import org.mule.metadata.api.model.MetadataFormat;

/**
 * {@link InputTypeResolver} for {@code Json} metadata loaded from {@code .json} schema file..
 */
public abstract class JsonInputDynamicMetadataResolver extends FromJsonInputDynamicMetadataResolver {

  @Override
  protected MetadataFormat getFormat() {
    // Fixing the format to JSON here means subclasses only need to supply the schema path.
    return MetadataFormat.JSON;
  }
}
