// Stand-in for the maker's metadata model, written for this project: only the members its callers use.
package org.mule.metadata.api.model;

import org.mule.metadata.api.model.impl.BaseMetadataType;

/**
 * A type with no inner structure, told apart by its {@link Kind}.
 */
public class SimpleType extends BaseMetadataType {

  public enum Kind {
    BOOLEAN, DATE, LOCAL_DATE_TIME, LOCAL_TIME, NUMBER, INTEGER, STRING, BINARY, ANY
  }

  private final Kind kind;

  public SimpleType(MetadataFormat metadataFormat, Kind kind) {
    super(metadataFormat);
    this.kind = kind;
  }

  public Kind getKind() {
    return kind;
  }

  @Override
  protected Object content() {
    return kind;
  }
}
