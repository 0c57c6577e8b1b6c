package com.garletia.connectivity.rest.commons.api.datasense.metadata.input;

import org.mule.metadata.api.model.MetadataFormat;

/**
 * {@link InputTypeResolver} for unspecified metadata stored in a {@code .json} schema file.
 */
public class UnspecifiedJsonInputMetadataResolver extends UnspecifiedInputMetadataResolver {

  /**
   * This resolver reads a JSON schema, so the loaded type takes the JSON format.
   */
  @Override
  protected MetadataFormat getFormat() {
    return MetadataFormat.JSON;
  }
}
