package com.garletia.connectivity.rest.commons.api.datasense.metadata.input;

import org.mule.metadata.api.builder.BaseTypeBuilder;
import org.mule.metadata.api.model.MetadataFormat;
import org.mule.metadata.api.model.MetadataType;

/**
 * {@link InputTypeResolver} for {@code Date} metadata.
 */
public abstract class DateOnlyInputMetadataResolver extends PrimitiveInputMetadataResolver {

  /**
   * Always returns a {@code Date} {@link MetadataType}
   * @return a {@code Date} {@link MetadataType}
   */
  @Override
  public MetadataType getStaticMetadata() {
    // The type is built in JAVA format and carries only the date, with no time of day attached.
    return BaseTypeBuilder.create(MetadataFormat.JAVA).dateType().build();
  }
}
