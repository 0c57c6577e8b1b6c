package com.garletia.connectivity.rest.commons.api.datasense.metadata.output;

import com.garletia.connectivity.rest.commons.internal.util.RestSdkUtils;

import org.mule.metadata.api.model.MetadataType;

/**
 * {@link OutputStaticTypeResolver} for {@code Xml} metadata loaded from {@code .xsd} schema file..
 */
public abstract class XmlOutputMetadataResolver extends SchemaOutputMetadataResolver {

  /**
   * Always returns a {@link org.mule.metadata.api.model.MetadataType} for a given schema in an implemented {@link #getSchemaPath()} and a {@link #getQName()}.
   * @return a {@link org.mule.metadata.api.model.MetadataType} for a given schema in an implemented {@link #getSchemaPath()} and a {@link #getQName()}.
   */
  @Override
  protected MetadataType loadSchema(String schemaPath) {
    // The QName chooses one element in the schema file, which is loaded through this subclass's
    // class loader.
    return RestSdkUtils.loadXmlSchema(getClass().getClassLoader(), schemaPath, getQName());
  }

  /**
   * Returns the {@code QName} to be used to load a specific element in a generic {@code .xsd}.
   * @return the {@code QName} to be used to load a specific element in a generic {@code .xsd}.
   */
  protected abstract String getQName();
}
