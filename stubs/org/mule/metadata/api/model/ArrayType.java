// Stand-in for the maker's metadata model, written for this project: only the members its callers use.
package org.mule.metadata.api.model;

import org.mule.metadata.api.model.impl.BaseMetadataType;

/**
 * An array whose items are all of one type.
 */
public class ArrayType extends BaseMetadataType {

  private final MetadataType type;

  public ArrayType(MetadataFormat metadataFormat, MetadataType type) {
    super(metadataFormat);
    this.type = type;
  }

  /**
   * Returns the type of the items.
   */
  public MetadataType getType() {
    return type;
  }

  @Override
  protected Object content() {
    return type;
  }
}
