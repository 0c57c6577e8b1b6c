/*
 * Static output resolver whose result type is always a string, built in the Java metadata format.
 * Concrete subclasses add nothing to the type itself.
 */
package com.garletia.connectivity.rest.commons.api.datasense.metadata.output;

import org.mule.metadata.api.builder.BaseTypeBuilder;
import org.mule.metadata.api.model.MetadataFormat;
import org.mule.metadata.api.model.MetadataType;
import org.mule.runtime.api.metadata.resolving.OutputStaticTypeResolver;

/**
 * {@link OutputStaticTypeResolver} for {@code String} metadata.
 */
public abstract class StringOutputMetadataResolver extends OutputStaticTypeResolver {

  @Override
  public MetadataType getStaticMetadata() {
    // The JAVA format marks the string as a plain Java value rather than JSON or XML content.
    return BaseTypeBuilder.create(MetadataFormat.JAVA).stringType().build();
  }
}
