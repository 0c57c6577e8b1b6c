/*
 * Static output resolver whose result type is always a number restricted to whole values, built in
 * the Java metadata format. Concrete subclasses add nothing further.
 */
package com.garletia.connectivity.rest.commons.api.datasense.metadata.output;

import org.mule.metadata.api.builder.BaseTypeBuilder;
import org.mule.metadata.api.model.MetadataFormat;
import org.mule.metadata.api.model.MetadataType;
import org.mule.runtime.api.metadata.resolving.OutputStaticTypeResolver;

/**
 * {@link OutputStaticTypeResolver} for {@code Integer} metadata.
 */
public abstract class IntegerOutputMetadataResolver extends OutputStaticTypeResolver {

  @Override
  public MetadataType getStaticMetadata() {
    // Calling integer() on the number builder narrows it; without it the result is the same
    // general number type that NumberOutputMetadataResolver returns.
    return BaseTypeBuilder.create(MetadataFormat.JAVA).numberType().integer().build();
  }
}
