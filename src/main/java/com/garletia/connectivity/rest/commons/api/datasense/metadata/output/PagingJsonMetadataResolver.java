/*
 * Paging resolver that reads its item schema as JSON. PagingMetadataResolver then wraps the item
 * type, or the element type of an array schema, in an array.
 */
package com.garletia.connectivity.rest.commons.api.datasense.metadata.output;

import com.garletia.connectivity.rest.commons.internal.util.RestSdkUtils;

import org.mule.metadata.api.model.MetadataFormat;
import org.mule.metadata.api.model.MetadataType;

/**
 * {@link OutputStaticTypeResolver} for paginated endpoints.
 */
public abstract class PagingJsonMetadataResolver extends PagingMetadataResolver {

  @Override
  protected MetadataType loadSchema(String schemaPath) {
    // getClass() yields the concrete subclass, so the schema path is resolved through that
    // subclass's class loader.
    return RestSdkUtils.loadJsonSchema(getClass().getClassLoader(), schemaPath, MetadataFormat.JSON);
  }
}
