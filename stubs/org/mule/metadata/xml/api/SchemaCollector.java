// Stand-in for the maker's XML schema collector, written for this project: only the members its callers use.
package org.mule.metadata.xml.api;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;

/**
 * The XML schemas that an {@link XmlTypeLoader} looks elements up in.
 */
public class SchemaCollector {

  private final List<Document> schemas = new ArrayList<>();

  public static SchemaCollector getInstance() {
    return new SchemaCollector();
  }

  /**
   * Parses the schema read from the stream.
   *
   * @param schemaLocation where the schema was read from; other schemas would import it by this location.
   */
  public SchemaCollector addSchema(String schemaLocation, InputStream schema) {
    try {
      DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
      factory.setNamespaceAware(true);
      schemas.add(factory.newDocumentBuilder().parse(schema, schemaLocation));
      return this;
    } catch (Exception e) {
      throw new IllegalArgumentException("Could not parse XML schema at " + schemaLocation, e);
    }
  }

  List<Document> getSchemas() {
    return schemas;
  }
}
