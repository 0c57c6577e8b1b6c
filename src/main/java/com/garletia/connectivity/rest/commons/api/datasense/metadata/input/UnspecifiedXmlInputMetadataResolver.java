package com.garletia.connectivity.rest.commons.api.datasense.metadata.input;

import org.mule.metadata.api.model.MetadataFormat;

/**
 * {@link InputTypeResolver} for unspecified metadata stored in a {@code .xsd} schema file.
 */
public class UnspecifiedXmlInputMetadataResolver extends UnspecifiedInputMetadataResolver {

  /**
   * This resolver reads an XML schema, so the loaded type takes the XML format.
   */
  @Override
  protected MetadataFormat getFormat() {
    return MetadataFormat.XML;
  }
}
