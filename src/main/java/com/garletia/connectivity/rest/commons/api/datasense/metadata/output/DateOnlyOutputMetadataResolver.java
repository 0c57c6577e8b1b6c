/*
 * Static output resolver whose result type is always a date, built in the Java metadata format.
 * Concrete subclasses add nothing to the type itself.
 */
package com.garletia.connectivity.rest.commons.api.datasense.metadata.output;

import org.mule.metadata.api.builder.BaseTypeBuilder;
import org.mule.metadata.api.model.MetadataFormat;
import org.mule.metadata.api.model.MetadataType;
import org.mule.runtime.api.metadata.resolving.OutputStaticTypeResolver;

/**
 * {@link OutputStaticTypeResolver} for {@code Date} metadata.
 */
public abstract class DateOnlyOutputMetadataResolver extends OutputStaticTypeResolver {

  @Override
  public MetadataType getStaticMetadata() {
    // dateType carries a calendar date, unlike the localDateTimeType and localTimeType used by
    // sibling resolvers.
    return BaseTypeBuilder.create(MetadataFormat.JAVA).dateType().build();
  }
}
