package com.garletia.connectivity.rest.commons.api.datasense.metadata.input;

import org.mule.metadata.api.builder.BaseTypeBuilder;
import org.mule.metadata.api.model.MetadataFormat;
import org.mule.metadata.api.model.MetadataType;

/**
 * {@link InputTypeResolver} for {@code Boolean} metadata.
 */
public abstract class BooleanInputMetadataResolver extends PrimitiveInputMetadataResolver {

  /**
   * Always returns a {@code Boolean} {@link MetadataType}
   * @return a {@code Boolean} {@link MetadataType}
   */
  @Override
  public MetadataType getStaticMetadata() {
    // The type is built in JAVA format, so it describes a Java boolean value rather than a field
    // of a JSON or XML document.
    return BaseTypeBuilder.create(MetadataFormat.JAVA).booleanType().build();
  }
}
