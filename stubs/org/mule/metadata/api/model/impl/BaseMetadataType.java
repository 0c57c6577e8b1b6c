// Stand-in for the maker's metadata model class, written for this project: only the members its callers use.
package org.mule.metadata.api.model.impl;

import java.util.Objects;

import org.mule.metadata.api.model.MetadataFormat;
import org.mule.metadata.api.model.MetadataType;

/**
 * Base of every type. Two types are equal when they are of one class and format and {@link #content()} is equal.
 */
public abstract class BaseMetadataType implements MetadataType {

  // Not final: it is set by reflection to change the format of a loaded type.
  private MetadataFormat metadataFormat;

  protected BaseMetadataType(MetadataFormat metadataFormat) {
    this.metadataFormat = metadataFormat;
  }

  @Override
  public MetadataFormat getMetadataFormat() {
    return metadataFormat;
  }

  /**
   * What sets this type apart from others of its class: a kind, an item type or fields.
   */
  protected abstract Object content();

  @Override
  public boolean equals(Object o) {
    return o != null && o.getClass() == getClass()
        && Objects.equals(metadataFormat, ((BaseMetadataType) o).metadataFormat)
        && Objects.equals(content(), ((BaseMetadataType) o).content());
  }

  @Override
  public int hashCode() {
    return Objects.hash(getClass(), metadataFormat, content());
  }

  @Override
  public String toString() {
    return getClass().getSimpleName() + "(" + metadataFormat + ")" + content();
  }
}
