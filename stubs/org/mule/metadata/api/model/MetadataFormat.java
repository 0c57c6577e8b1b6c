// Stand-in for the maker's metadata model class, written for this project: only the members its callers use.
package org.mule.metadata.api.model;

import java.util.Objects;

/**
 * The format a type describes: a Java value, or a document of a media type.
 */
public class MetadataFormat {

  public static final MetadataFormat JAVA = new MetadataFormat("Java", "java", "application/java");
  public static final MetadataFormat JSON = new MetadataFormat("JSON", "json", "application/json");
  public static final MetadataFormat XML = new MetadataFormat("XML", "xml", "application/xml");
  public static final MetadataFormat CSV = new MetadataFormat("CSV", "csv", "application/csv");

  private final String label;
  private final String id;
  private final String mimeType;

  public MetadataFormat(String label, String id, String mimeType) {
    this.label = label;
    this.id = id;
    this.mimeType = mimeType;
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof MetadataFormat)) {
      return false;
    }
    MetadataFormat other = (MetadataFormat) o;
    return label.equals(other.label) && id.equals(other.id) && mimeType.equals(other.mimeType);
  }

  @Override
  public int hashCode() {
    return Objects.hash(label, id, mimeType);
  }

  @Override
  public String toString() {
    return id;
  }
}
