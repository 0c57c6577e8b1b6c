package com.garletia.connectivity.rest.commons.api.datasense.metadata.input;

import org.mule.metadata.api.builder.BaseTypeBuilder;
import org.mule.metadata.api.model.MetadataFormat;
import org.mule.metadata.api.model.MetadataType;

/**
 * {@link InputTypeResolver} for {@code String} metadata.
 */
public abstract class StringInputMetadataResolver extends PrimitiveInputMetadataResolver {

  /**
   * Always returns a {@code String} {@link MetadataType}
   * @return a {@code String} {@link MetadataType}
   */
  @Override
  public MetadataType getStaticMetadata() {
    // The type is a string in JAVA format; it sets no length or pattern constraint.
    return BaseTypeBuilder.create(MetadataFormat.JAVA).stringType().build();
  }
}
