// Stand-in for the maker's runtime API, written for this project: only the members its callers use.
package org.mule.runtime.api.metadata.resolving;

import org.mule.metadata.api.model.MetadataType;
import org.mule.runtime.api.metadata.MetadataContext;

/**
 * Gives the type of an output for a key.
 */
public interface OutputTypeResolver<K> {

  /**
   * The category that the resolvers of one component share.
   */
  String getCategoryName();

  MetadataType getOutputType(MetadataContext context, K key);
}
