// Stand-in for the maker's metadata model interface, written for this project: only the members its callers use.
package org.mule.metadata.api.model;

/**
 * The type of a value, in the format it is written in.
 */
public interface MetadataType {

  MetadataFormat getMetadataFormat();
}
