// Stand-in for the maker's AML processor class, written for this project: only the members its callers use.
package amf.client.model.domain;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A node of a parsed dialect document: its class term URIs, its object and scalar properties by
 * property IRI, and the position in the source where it was read. Callers build it as the AML
 * processor would hand it in.
 */
public class DialectDomainElement {

  private final List<String> typeUris = new ArrayList<>();
  private final Map<String, List<DialectDomainElement>> objectProperties = new LinkedHashMap<>();
  private final Map<String, List<Object>> scalarProperties = new LinkedHashMap<>();
  private String sourceLocation;
  private int line;
  private int column;

  public DialectDomainElement withTypeUri(String typeUri) {
    typeUris.add(typeUri);
    return this;
  }

  /**
   * Appends the given elements to the object property, keeping their order.
   */
  public DialectDomainElement withObjectProperty(String propertyIri, DialectDomainElement... elements) {
    Collections.addAll(objectProperties.computeIfAbsent(propertyIri, k -> new ArrayList<>()), elements);
    return this;
  }

  public DialectDomainElement withScalarProperty(String propertyIri, Object value) {
    scalarProperties.computeIfAbsent(propertyIri, k -> new ArrayList<>()).add(value);
    return this;
  }

  public DialectDomainElement withPosition(String sourceLocation, int line, int column) {
    this.sourceLocation = sourceLocation;
    this.line = line;
    this.column = column;
    return this;
  }

  public List<String> getTypeUris() {
    return typeUris;
  }

  /**
   * Gives the elements held under the property, or an empty list when it is not set.
   */
  public List<DialectDomainElement> getObjectPropertyUri(String propertyIri) {
    return objectProperties.getOrDefault(propertyIri, Collections.emptyList());
  }

  /**
   * Gives the scalar values held under the property, or an empty list when it is not set.
   */
  public List<Object> getScalarByPropertyUri(String propertyIri) {
    return scalarProperties.getOrDefault(propertyIri, Collections.emptyList());
  }

  public String getSourceLocation() {
    return sourceLocation;
  }

  public int getLine() {
    return line;
  }

  public int getColumn() {
    return column;
  }
}
