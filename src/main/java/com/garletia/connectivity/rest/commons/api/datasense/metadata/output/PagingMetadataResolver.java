package com.garletia.connectivity.rest.commons.api.datasense.metadata.output;

import org.mule.metadata.api.builder.BaseTypeBuilder;
import org.mule.metadata.api.model.ArrayType;
import org.mule.metadata.api.model.MetadataFormat;
import org.mule.metadata.api.model.MetadataType;
import org.mule.runtime.api.metadata.resolving.OutputStaticTypeResolver;

/**
 * {@link OutputStaticTypeResolver} for paginated endpoints.
 */
public abstract class PagingMetadataResolver extends OutputStaticTypeResolver {

  /**
   * Returns the path to the {@code .json} file.
   * @return a {@link String} with the path to the {@code .json} file.
   */
  protected abstract String getSchemaPath();

  /**
   * Given the json schema, it loads its metadata model.
   * @param schemaPath the path to the json schema.
   * @return a {@link MetadataType}.
   */
  protected abstract MetadataType loadSchema(String schemaPath) ;

  /**
   * Returns an array {@link MetadataType} whose items are the schema's type; a schema that already is an array is unwrapped first.
   *
   * @return a {@link MetadataType}
   */
  @Override
  public MetadataType getStaticMetadata() {
    // The schema describes one page item, or the whole array of items.
    MetadataType itemType = loadSchema(getSchemaPath());
    // Unwrapping an array schema first keeps the result from becoming an array of arrays. For
    // example, a schema of array-of-User gives array-of-User, not array-of-array-of-User.
    if(itemType instanceof ArrayType)
      itemType = ((ArrayType) itemType).getType();

    // The result is always an array type in JAVA format, even for a schema that describes a single
    // object.
    return BaseTypeBuilder.create(MetadataFormat.JAVA)
        .arrayType()
        .of(itemType)
        .build();
  }
}
