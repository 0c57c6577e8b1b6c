package com.garletia.connectivity.rest.commons.api.datasense.metadata.output;

import org.mule.metadata.api.builder.BaseTypeBuilder;
import org.mule.metadata.api.model.MetadataFormat;
import org.mule.metadata.api.model.MetadataType;
import org.mule.runtime.api.metadata.resolving.OutputStaticTypeResolver;

/**
 * {@link OutputStaticTypeResolver} for a file: binary content of {@link #getFormat()}.
 */
public abstract class FileOutputMetadataResolver extends OutputStaticTypeResolver {

  /**
   * Returns the {@link MetadataFormat} of the file's content.
   * @return a {@link MetadataFormat}
   */
  protected abstract MetadataFormat getFormat();

  @Override
  public MetadataType getStaticMetadata() {
    return BaseTypeBuilder.create(getFormat()).binaryType().build();
  }
}
