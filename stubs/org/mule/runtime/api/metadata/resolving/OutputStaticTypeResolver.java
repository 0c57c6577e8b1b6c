// Stand-in for the maker's runtime API, written for this project: only the members its callers use.
package org.mule.runtime.api.metadata.resolving;

import org.mule.metadata.api.model.MetadataType;

/**
 * Gives the type of an output without any context.
 */
public abstract class OutputStaticTypeResolver {

  /**
   * The category that the resolvers of one component share.
   */
  public abstract String getCategoryName();

  public abstract MetadataType getStaticMetadata();
}
