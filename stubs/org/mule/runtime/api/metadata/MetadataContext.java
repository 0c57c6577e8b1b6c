// Stand-in for the maker's runtime API, written for this project: only the members its callers use.
package org.mule.runtime.api.metadata;

/**
 * What a dynamic type resolver is given to resolve types with.
 */
public interface MetadataContext {
}
