// Stand-in for the maker's metadata model, written for this project: only the members its callers use.
package org.mule.metadata.api.model;

import java.util.Map;

import org.mule.metadata.api.model.impl.BaseMetadataType;

/**
 * An object: named fields, each of its own type.
 */
public class ObjectType extends BaseMetadataType {

  private final Map<String, MetadataType> fields;

  public ObjectType(MetadataFormat metadataFormat, Map<String, MetadataType> fields) {
    super(metadataFormat);
    this.fields = fields;
  }

  public Map<String, MetadataType> getFields() {
    return fields;
  }

  @Override
  protected Object content() {
    return fields;
  }
}
