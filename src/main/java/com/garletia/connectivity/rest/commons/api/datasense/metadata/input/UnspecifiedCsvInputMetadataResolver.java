package com.garletia.connectivity.rest.commons.api.datasense.metadata.input;

import org.mule.metadata.api.model.MetadataFormat;

/**
 * {@link InputTypeResolver} for unspecified metadata stored in a {@code .csv} schema file.
 */

public class UnspecifiedCsvInputMetadataResolver extends UnspecifiedInputMetadataResolver {

  /**
   * This resolver reads a CSV schema, so the loaded type takes the CSV format.
   */
  @Override
  protected MetadataFormat getFormat() {
    return MetadataFormat.CSV;
  }
}
