// Stand-in for the maker's XML schema loader, written for this project: only the members its callers use.
package org.mule.metadata.xml.api;

import static javax.xml.XMLConstants.W3C_XML_SCHEMA_NS_URI;
import static org.mule.metadata.api.model.MetadataFormat.XML;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

import javax.xml.namespace.QName;

import org.mule.metadata.api.model.ArrayType;
import org.mule.metadata.api.model.MetadataType;
import org.mule.metadata.api.model.ObjectType;
import org.mule.metadata.api.model.SimpleType;
import org.mule.metadata.api.model.SimpleType.Kind;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Turns global elements of XML schemas into types of the XML format: complex types become objects whose fields are
 * the child elements and attributes, repeated elements become arrays, built-in simple types become simple types.
 */
public class XmlTypeLoader {

  private final SchemaCollector schemaCollector;

  public XmlTypeLoader(SchemaCollector schemaCollector) {
    this.schemaCollector = schemaCollector;
  }

  /**
   * Loads the global element named {@code {namespace}localName}, or {@code localName} in any namespace.
   *
   * @return the element's type, or empty when no schema declares it.
   */
  public Optional<MetadataType> load(String qName) {
    QName name = QName.valueOf(qName);
    for (Document schema : schemaCollector.getSchemas()) {
      String targetNamespace = schema.getDocumentElement().getAttribute("targetNamespace");
      Element element = global(schema, "element", name.getLocalPart());
      if (element != null && (name.getNamespaceURI().isEmpty() || name.getNamespaceURI().equals(targetNamespace))) {
        return Optional.of(elementType(element));
      }
    }
    return Optional.empty();
  }

  private MetadataType elementType(Element element) {
    String maxOccurs = element.getAttribute("maxOccurs");
    if (element.hasAttribute("ref")) {
      element = globalOrFail("element", element.getAttribute("ref"), element);
    }
    MetadataType type;
    Element inline;
    if (element.hasAttribute("type")) {
      type = namedType(element.getAttribute("type"), element);
    } else if ((inline = child(element, "complexType")) != null) {
      type = complexType(inline);
    } else if ((inline = child(element, "simpleType")) != null) {
      type = simpleType(inline);
    } else {
      type = new SimpleType(XML, Kind.ANY);
    }
    return maxOccurs.equals("unbounded") || (!maxOccurs.isEmpty() && Integer.parseInt(maxOccurs) > 1)
        ? new ArrayType(XML, type) : type;
  }

  private MetadataType namedType(String prefixedName, Element context) {
    int colon = prefixedName.indexOf(':');
    String namespace = context.lookupNamespaceURI(colon < 0 ? null : prefixedName.substring(0, colon));
    String localName = prefixedName.substring(colon + 1);
    if (W3C_XML_SCHEMA_NS_URI.equals(namespace)) {
      return new SimpleType(XML, builtInKind(localName));
    }
    // Named types and element refs are looked up only among the global declarations of the
    // document that holds the reference, and the prefix's namespace is dropped, so a type imported
    // from another collected schema is not found; the Mule loader resolves references across the
    // schemas it is given.
    Element complex = global(context.getOwnerDocument(), "complexType", localName);
    return complex != null ? complexType(complex) : simpleType(globalOrFail("simpleType", localName, context));
  }

  private MetadataType complexType(Element complexType) {
    Map<String, MetadataType> fields = new LinkedHashMap<>();
    addFields(complexType, fields);
    return new ObjectType(XML, fields);
  }

  /**
   * Adds the elements and attributes found under the node, through sequences, choices and extensions.
   */
  private void addFields(Element node, Map<String, MetadataType> fields) {
    for (Node n = node.getFirstChild(); n != null; n = n.getNextSibling()) {
      if (!(n instanceof Element) || !W3C_XML_SCHEMA_NS_URI.equals(n.getNamespaceURI())) {
        continue;
      }
      Element child = (Element) n;
      if (child.getLocalName().equals("element")) {
        String name = child.hasAttribute("ref") ? localName(child.getAttribute("ref")) : child.getAttribute("name");
        fields.put(name, elementType(child));
      } else if (child.getLocalName().equals("attribute")) {
        // Attributes become plain fields next to child elements, so an attribute and an element
        // with one name overwrite each other in the map; the Mule loader keeps attributes apart
        // from the element fields.
        fields.put(child.getAttribute("name"), child.hasAttribute("type")
            ? namedType(child.getAttribute("type"), child) : new SimpleType(XML, Kind.STRING));
      } else {
        Element base = child.getLocalName().equals("extension")
            ? global(child.getOwnerDocument(), "complexType", localName(child.getAttribute("base"))) : null;
        if (base != null) {
          addFields(base, fields);
        }
        addFields(child, fields);
      }
    }
  }

  private MetadataType simpleType(Element simpleType) {
    Element restriction = child(simpleType, "restriction");
    return restriction != null && restriction.hasAttribute("base")
        ? namedType(restriction.getAttribute("base"), restriction) : new SimpleType(XML, Kind.STRING);
  }

  private static Kind builtInKind(String name) {
    switch (name) {
      case "boolean":
        return Kind.BOOLEAN;
      case "date":
        return Kind.DATE;
      case "dateTime":
        return Kind.LOCAL_DATE_TIME;
      case "time":
        return Kind.LOCAL_TIME;
      case "decimal":
      case "float":
      case "double":
        return Kind.NUMBER;
      case "base64Binary":
      case "hexBinary":
        return Kind.BINARY;
      case "anyType":
        return Kind.ANY;
      default:
        return name.matches("(?i).*(int|integer|long|short|byte)") ? Kind.INTEGER : Kind.STRING;
    }
  }

  private static Element global(Document schema, String kind, String name) {
    for (Node n = schema.getDocumentElement().getFirstChild(); n != null; n = n.getNextSibling()) {
      if (n instanceof Element && kind.equals(n.getLocalName()) && name.equals(((Element) n).getAttribute("name"))) {
        return (Element) n;
      }
    }
    return null;
  }

  private static Element globalOrFail(String kind, String prefixedName, Element context) {
    Element found = global(context.getOwnerDocument(), kind, localName(prefixedName));
    if (found == null) {
      throw new IllegalArgumentException("No global " + kind + " " + prefixedName + " in the schema");
    }
    return found;
  }

  private static Element child(Element parent, String localName) {
    for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
      if (n instanceof Element && localName.equals(n.getLocalName())) {
        return (Element) n;
      }
    }
    return null;
  }

  private static String localName(String prefixedName) {
    return prefixedName.substring(prefixedName.indexOf(':') + 1);
  }
}
