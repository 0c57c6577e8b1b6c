/*
 * Static output resolver whose result type is always a local date-time, built in the Java metadata
 * format. Concrete subclasses add nothing to the type itself.
 */
package com.garletia.connectivity.rest.commons.api.datasense.metadata.output;

import org.mule.metadata.api.builder.BaseTypeBuilder;
import org.mule.metadata.api.model.MetadataFormat;
import org.mule.metadata.api.model.MetadataType;
import org.mule.runtime.api.metadata.resolving.OutputStaticTypeResolver;

/**
 * {@link OutputStaticTypeResolver} for {@code DateTime} metadata.
 */
public abstract class DateTimeOutputMetadataResolver extends OutputStaticTypeResolver {

  @Override
  public MetadataType getStaticMetadata() {
    // localDateTimeType holds both date and time with no zone or offset, unlike the date-only and
    // time-only siblings.
    return BaseTypeBuilder.create(MetadataFormat.JAVA).localDateTimeType().build();
  }
}
