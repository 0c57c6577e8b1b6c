// Stand-in for the maker's runtime API, written for this project: only the members its callers use.
package org.mule.runtime.api.metadata.resolving;

import org.mule.metadata.api.model.MetadataType;

/**
 * Gives the type of an input without any context.
 */
public abstract class InputStaticTypeResolver {

  public abstract String getResolverName();

  public abstract MetadataType getStaticMetadata();
}
