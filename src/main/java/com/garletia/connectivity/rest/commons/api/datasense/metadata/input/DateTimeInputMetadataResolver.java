package com.garletia.connectivity.rest.commons.api.datasense.metadata.input;

import org.mule.metadata.api.builder.BaseTypeBuilder;
import org.mule.metadata.api.model.MetadataFormat;
import org.mule.metadata.api.model.MetadataType;

/**
 * {@link InputTypeResolver} for {@code DateTime} metadata.
 */
public abstract class DateTimeInputMetadataResolver extends PrimitiveInputMetadataResolver {

  /**
   * Always returns a {@code DateTime} {@link MetadataType}
   * @return a {@code DateTime} {@link MetadataType}
   */
  @Override
  public MetadataType getStaticMetadata() {
    // The type is a local date-time in JAVA format, so no time zone or offset is part of it.
    return BaseTypeBuilder.create(MetadataFormat.JAVA).localDateTimeType().build();
  }
}
