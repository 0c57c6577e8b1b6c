package com.garletia.connectivity.rest.commons.api.datasense.metadata.input;

import org.mule.metadata.api.builder.BaseTypeBuilder;
import org.mule.metadata.api.model.MetadataFormat;
import org.mule.metadata.api.model.MetadataType;

/**
 * Input resolver for an input with no schema: any value of {@link #getFormat()}.
 */
public abstract class UnspecifiedInputMetadataResolver extends PrimitiveInputMetadataResolver {

  /**
   * Returns the {@link MetadataFormat} of the input.
   * @return a {@link MetadataFormat}
   */
  protected abstract MetadataFormat getFormat();

  /**
   * Always returns an any {@link MetadataType} in {@link #getFormat()}, since no schema tells the input's shape.
   * @return a {@link MetadataType}
   */
  @Override
  public MetadataType getStaticMetadata() {
    return BaseTypeBuilder.create(getFormat()).anyType().build();
  }
}
