package com.garletia.connectivity.rest.commons.api.datasense.metadata.input.dynamic;

import com.garletia.connectivity.rest.commons.internal.util.RestSdkUtils;

import org.mule.metadata.api.model.MetadataType;

/**
 * {@link InputTypeResolver} for {@code Xml} metadata loaded from {@code .xsd} schema file..
 */
public abstract class XmlInputDynamicMetadataResolver extends SchemaInputDynamicMetadataResolver {

  /**
   * Always returns a {@link MetadataType} for a given schema in an implemented {@link #getSchemaPath()} and a
   * {@link #getQName()}.
   *
   * @return a {@link MetadataType} for a given schema in an implemented {@link #getSchemaPath()} and a {@link #getQName()}.
   */
  @Override
  protected MetadataType loadSchema(String schemaPath) {
    // The QName picks one element of the schema file, which is read through this subclass's class
    // loader.
    return RestSdkUtils.loadXmlSchema(getClass().getClassLoader(), schemaPath, getQName());
  }

  /**
   * Returns the {@code QName} to be used to load a specific element in a generic {@code .xsd}.
   *
   * @return the {@code QName} to be used to load a specific element in a generic {@code .xsd}.
   */
  protected abstract String getQName();
}
