/*
 * Static output resolver whose result type is always a local time of day, built in the Java
 * metadata format. Concrete subclasses add nothing further.
 */
package com.garletia.connectivity.rest.commons.api.datasense.metadata.output;

import org.mule.metadata.api.builder.BaseTypeBuilder;
import org.mule.metadata.api.model.MetadataFormat;
import org.mule.metadata.api.model.MetadataType;
import org.mule.runtime.api.metadata.resolving.OutputStaticTypeResolver;

/**
 * {@link OutputStaticTypeResolver} for {@code Time} metadata.
 */
public abstract class TimeOnlyOutputMetadataResolver extends OutputStaticTypeResolver {

  @Override
  public MetadataType getStaticMetadata() {
    // localTimeType holds a time of day with no date, zone or offset, unlike the date-time
    // sibling.
    return BaseTypeBuilder.create(MetadataFormat.JAVA).localTimeType().build();
  }
}
