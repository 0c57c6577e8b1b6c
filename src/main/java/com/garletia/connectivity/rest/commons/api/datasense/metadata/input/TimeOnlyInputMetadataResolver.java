package com.garletia.connectivity.rest.commons.api.datasense.metadata.input;

import org.mule.metadata.api.builder.BaseTypeBuilder;
import org.mule.metadata.api.model.MetadataFormat;
import org.mule.metadata.api.model.MetadataType;

/**
 * {@link InputTypeResolver} for {@code Time} metadata.
 */
public abstract class TimeOnlyInputMetadataResolver extends PrimitiveInputMetadataResolver {

  /**
   * Always returns a {@code Time} {@link MetadataType}
   * @return a {@code Time} {@link MetadataType}
   */
  @Override
  public MetadataType getStaticMetadata() {
    // The type is a local time in JAVA format, with no date and no time zone.
    return BaseTypeBuilder.create(MetadataFormat.JAVA).localTimeType().build();
  }
}
