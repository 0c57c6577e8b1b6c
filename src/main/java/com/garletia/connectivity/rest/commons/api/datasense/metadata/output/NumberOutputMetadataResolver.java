/*
 * Static output resolver whose result type is always a general number, built in the Java metadata
 * format. Concrete subclasses add nothing to the type itself.
 */
package com.garletia.connectivity.rest.commons.api.datasense.metadata.output;

import org.mule.metadata.api.builder.BaseTypeBuilder;
import org.mule.metadata.api.model.MetadataFormat;
import org.mule.metadata.api.model.MetadataType;
import org.mule.runtime.api.metadata.resolving.OutputStaticTypeResolver;

/**
 * {@link OutputStaticTypeResolver} for {@code Number} metadata.
 */
public abstract class NumberOutputMetadataResolver extends OutputStaticTypeResolver {

  @Override
  public MetadataType getStaticMetadata() {
    // No integer() call here, so the type is not limited to whole numbers, unlike
    // IntegerOutputMetadataResolver.
    return BaseTypeBuilder.create(MetadataFormat.JAVA).numberType().build();
  }
}
