/*
 * Builds DialectDomainElement trees by hand, with every class term and property name placed in the
 * REST SDK vocabulary namespace R.
 */
package com.garletia.connectivity.rest.sdk.internal.descriptor.parser;

import amf.client.model.domain.DialectDomainElement;

/**
 * Builds descriptor elements for the parser tests, as the AML processor would hand them in.
 */
public class DescriptorElements {

  /**
   * Namespace prefix joined to each class term and property name.
   */
  public static final String R = "http://a.ml/vocabularies/rest-sdk#";

  public static DialectDomainElement element(String... classTerms) {
    DialectDomainElement element = new DialectDomainElement();
    // Each class term adds one type URI, so an element can carry several.
    for (String classTerm : classTerms) {
      element.withTypeUri(R + classTerm);
    }
    return element;
  }

  public static DialectDomainElement argument(String name, String value) {
    return element("Argument").withScalarProperty(R + "name", name).withScalarProperty(R + "value", value);
  }

  /**
   * A request with one header, one URI parameter and two query parameters, each valued with a
   * quoted literal.
   */
  public static DialectDomainElement httpRequest(String path, String method) {
    return element("HttpRequest").withScalarProperty(R + "path", path).withScalarProperty(R + "method", method)
        .withObjectProperty(R + "bindings", element("HttpRequestBinding")
            .withObjectProperty(R + "header", argument("h", "'H'"))
            .withObjectProperty(R + "uriParameter", argument("u", "'U'"))
            .withObjectProperty(R + "queryParameter", argument("q", "'Q'"), argument("q2", "'Q2'")));
  }
}
