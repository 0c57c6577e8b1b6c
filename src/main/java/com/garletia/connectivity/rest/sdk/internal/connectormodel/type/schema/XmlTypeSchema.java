package com.garletia.connectivity.rest.sdk.internal.connectormodel.type.schema;

/**
 * An XML schema (XSD) with the element of it that the type stands for.
 */
public class XmlTypeSchema extends TypeSchema {

  private final String elementName;

  public XmlTypeSchema(String rawSchema, String elementName) {
    super(rawSchema);
    this.elementName = elementName;
  }

  /**
   * Qualified name of the element, e.g. "{http://example.com/ns}user".
   */
  public String getElementName() {
    return elementName;
  }
}
