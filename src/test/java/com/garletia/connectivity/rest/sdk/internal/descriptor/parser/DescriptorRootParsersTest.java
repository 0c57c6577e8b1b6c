/*
 * Checks that the descriptor root parsers read settings from an in-memory dialect element.
 * Elements are built with the DescriptorElements helpers and handed to DescriptorEncodesParser and
 * DescriptorMavenGavParser. The first test reads every root setting and the connector GAV,
 * including its source position. The second shows how absent values come back: an unset flag or a
 * missing GAV element gives null, while an explicit false stays false.
 */
package com.garletia.connectivity.rest.sdk.internal.descriptor.parser;

import static com.garletia.connectivity.rest.sdk.internal.descriptor.parser.DescriptorElements.R;
import static com.garletia.connectivity.rest.sdk.internal.descriptor.parser.DescriptorElements.element;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import amf.client.model.domain.DialectDomainElement;

import com.garletia.connectivity.rest.sdk.internal.descriptor.model.MavenGavDescriptor;

import org.junit.Test;

public class DescriptorRootParsersTest {

  /**
   * JUnit 4 builds a new test class instance for each test method, so each test gets its own pair
   * of parsers.
   */
  private final DescriptorEncodesParser encodesParser = new DescriptorEncodesParser();
  private final DescriptorMavenGavParser gavParser = new DescriptorMavenGavParser();

  @Test
  public void parsesRootSettingsAndGav() {
    // Root settings use the R-prefixed terms, but the GAV element takes its fields from other
    // vocabularies: tenantId becomes the group id, assetId the artifact id and the schema-org
    // version term the version.
    DialectDomainElement root = element("ConnectorDescriptor")
        .withScalarProperty(R + "baseJavaPackage", "com.acme")
        .withScalarProperty(R + "connectorCategory", "SELECT")
        .withScalarProperty(R + "extensionXml", "acme")
        .withScalarProperty(R + "defaultInputMediaType", "application/xml")
        .withScalarProperty(R + "defaultOutputMediaType", "application/json")
        .withScalarProperty(R + "skipOutputTypeValidation", true)
        .withScalarProperty(R + "queryParameterArrayFormat", "COMMA_SEPARATED")
        .withObjectProperty(R + "connectorGav", element("ConnectorGav")
            .withScalarProperty("http://anypoint.com/vocabs/anypoint#tenantId", "org.acme")
            .withScalarProperty("http://anypoint.com/vocabs/digital-repository#assetId", "acme-connector")
            .withScalarProperty("http://anypoint.com/vocabs/schema-org#version", "2.1.0")
            .withPosition("file:/descriptor.yaml", 4, 2));

    assertEquals("com.acme", encodesParser.parseJavaPackage(root));
    assertEquals("SELECT", encodesParser.parseConnectorCategory(root));
    assertEquals("acme", encodesParser.parseExtensionXml(root));
    assertEquals("application/xml", encodesParser.parseDefaultInputMediaType(root));
    assertEquals("application/json", encodesParser.parseDefaultOutputMediaType(root));
    // The flag comes back as a Boolean object rather than a string, which is what lets the second
    // test tell unset apart from false.
    assertEquals(Boolean.TRUE, encodesParser.parseSkipOutputTypeValidation(root));
    assertEquals("COMMA_SEPARATED", encodesParser.parseQueryParamArrayFormat(root));

    // The two calls are chained: one pulls the nested connectorGav element out of the root, and
    // the other maps that element to the descriptor.
    MavenGavDescriptor gav = gavParser.parseMavenGav(gavParser.parseConnectorGavElement(root));
    assertEquals("org.acme", gav.getGroupId());
    assertEquals("acme-connector", gav.getArtifactId());
    assertEquals("2.1.0", gav.getVersion());
    assertEquals("file:/descriptor.yaml", gav.getLocation().getFilePath());
    assertEquals(4, gav.getLocation().getLine());
  }

  @Test
  public void unsetSkipValidationAndMissingGavGiveNull() {
    DialectDomainElement root = element("ConnectorDescriptor");
    // With no property set the result is null, not false, so callers can tell an unset flag from
    // an explicit false.
    assertNull(encodesParser.parseSkipOutputTypeValidation(root));
    assertEquals(Boolean.FALSE, encodesParser.parseSkipOutputTypeValidation(
        element().withScalarProperty(R + "skipOutputTypeValidation", false)));
    // A root without connectorGav passes through both GAV calls and ends as null instead of
    // raising an error.
    assertNull(gavParser.parseMavenGav(gavParser.parseConnectorGavElement(root)));
  }
}
