package com.garletia.connectivity.rest.commons.api.datasense.metadata.output;

import org.mule.metadata.api.model.MetadataFormat;

/**
 * {@link OutputStaticTypeResolver} for {@code Json} metadata loaded from {@code .json} schema file..
 */
public abstract class JsonOutputMetadataResolver extends FromJsonOutputMetadataResolver {

  @Override
  protected MetadataFormat getFormat() {
    // Fixing the format to JSON here means subclasses only need to supply the schema path.
    return MetadataFormat.JSON;
  }
}
