package com.garletia.connectivity.rest.commons.api.datasense.metadata.input;

import org.mule.metadata.api.model.MetadataFormat;

/**
 * {@link InputTypeResolver} for {@code Json} metadata loaded from {@code .json} schema file..
 */
public abstract class JsonInputMetadataResolver extends FromJsonInputMetadataResolver {

  /**
   * Fixing the format to JSON here means subclasses only need to supply the schema path.
   */
  @Override
  protected MetadataFormat getFormat(){
    return MetadataFormat.JSON;
  }
}
