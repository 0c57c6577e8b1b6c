/*
 * Base for static input resolvers: each concrete subclass reports its own fully qualified runtime
 * class name as the resolver name.
 */
package com.garletia.connectivity.rest.commons.api.datasense.metadata.input;

import org.mule.runtime.api.metadata.resolving.InputStaticTypeResolver;

public abstract class PrimitiveInputMetadataResolver extends InputStaticTypeResolver {

  @Override
  public String getResolverName() {
    return this.getClass().getName();
  }
}
