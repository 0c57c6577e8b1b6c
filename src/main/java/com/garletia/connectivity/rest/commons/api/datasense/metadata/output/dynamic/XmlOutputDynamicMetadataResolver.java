package com.garletia.connectivity.rest.commons.api.datasense.metadata.output.dynamic;

import com.garletia.connectivity.rest.commons.internal.util.RestSdkUtils;

import org.mule.metadata.api.model.MetadataType;

/**
 * {@link org.mule.runtime.api.metadata.resolving.OutputTypeResolver} for the element {@link #getQName()} of a
 * {@code .xsd} schema file.
 */
public abstract class XmlOutputDynamicMetadataResolver extends SchemaOutputDynamicMetadataResolver {

  @Override
  protected MetadataType loadSchema(String schemaPath) {
    return RestSdkUtils.loadXmlSchema(getClass().getClassLoader(), schemaPath, getQName());
  }

  /**
   * Returns the {@code QName} to be used to load a specific element in a generic {@code .xsd}.
   *
   * @return the {@code QName} to be used to load a specific element in a generic {@code .xsd}.
   */
  protected abstract String getQName();
}
