// Stand-in for the maker's runtime API, written for this project: only the members its callers use.
package org.mule.runtime.api.metadata.resolving;

import org.mule.metadata.api.model.MetadataType;
import org.mule.runtime.api.metadata.MetadataContext;

/**
 * Gives the type of an input for a key.
 */
public interface InputTypeResolver<K> {

  String getResolverName();

  MetadataType getInputMetadata(MetadataContext context, K key);
}
