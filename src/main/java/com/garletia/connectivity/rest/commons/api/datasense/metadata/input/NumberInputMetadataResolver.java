package com.garletia.connectivity.rest.commons.api.datasense.metadata.input;

import org.mule.metadata.api.builder.BaseTypeBuilder;
import org.mule.metadata.api.model.MetadataFormat;
import org.mule.metadata.api.model.MetadataType;

/**
 * {@link InputTypeResolver} for {@code Number} metadata.
 */
public abstract class NumberInputMetadataResolver extends PrimitiveInputMetadataResolver {

  /**
   * Always returns a {@code Number} {@link MetadataType}
   * @return a {@code Number} {@link MetadataType}
   */
  @Override
  public MetadataType getStaticMetadata() {
    // The type is a number in JAVA format with no integer constraint, so decimal values fit it.
    return BaseTypeBuilder.create(MetadataFormat.JAVA).numberType().build();
  }
}
