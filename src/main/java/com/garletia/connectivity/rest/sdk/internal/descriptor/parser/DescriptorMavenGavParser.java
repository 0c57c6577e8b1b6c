/*
 * Builds a MavenGavDescriptor for the connector from the descriptor. Callers first fetch the
 * nested connectorGav object with parseConnectorGavElement, then pass that element to
 * parseMavenGav. parseMavenGav fills group, artifact and version from properties in Anypoint
 * vocabularies and records the element's location. A null element gives a null descriptor, so a
 * descriptor without a GAV passes through without failing.
 */
package com.garletia.connectivity.rest.sdk.internal.descriptor.parser;

import amf.client.model.domain.DialectDomainElement;

import com.garletia.connectivity.rest.sdk.internal.descriptor.model.MavenGavDescriptor;
import com.garletia.connectivity.rest.sdk.internal.descriptor.parser.utils.DescriptorParserUtils;

/**
 * Parses the connector's maven gav descriptor
 */
public class DescriptorMavenGavParser {

  private static final String REST_SDK_CONNECTOR_GAV = "http://a.ml/vocabularies/rest-sdk#connectorGav";
  /**
   * The group id comes from the tenantId term, the artifact id from assetId and the version from
   * the schema-org version term, not from Maven-named properties.
   */
  private static final String ANYPOINT_TENANT_ID = "http://anypoint.com/vocabs/anypoint#tenantId";
  private static final String DIGITAL_REPOSITORY_ARTIFACT_ID = "http://anypoint.com/vocabs/digital-repository#assetId";
  private static final String SCHEMA_ORG_VERSION = "http://anypoint.com/vocabs/schema-org#version";

  public MavenGavDescriptor parseMavenGav(DialectDomainElement mavenGavElement) {
    // Lets the result of parseConnectorGavElement be passed straight in when the root has no
    // connectorGav object.
    if (mavenGavElement == null) {
      return null;
    }
    // The three fields are read independently, so a GAV element missing one of them still produces
    // a descriptor, with that field left to the helper's missing-value result.
    return new MavenGavDescriptor(parseGroupId(mavenGavElement), parseArtifactId(mavenGavElement),
                                  parseVersion(mavenGavElement), DescriptorParserUtils.parseElementLocation(mavenGavElement));
  }

  public DialectDomainElement parseConnectorGavElement(DialectDomainElement encodes) {
    return DescriptorParserUtils.parseSingleObjectProperty(encodes, REST_SDK_CONNECTOR_GAV);
  }

  private String parseGroupId(DialectDomainElement mavenGavElement) {
    return DescriptorParserUtils.parseSingleStringProperty(mavenGavElement, ANYPOINT_TENANT_ID);
  }

  private String parseArtifactId(DialectDomainElement mavenGavElement) {
    return DescriptorParserUtils.parseSingleStringProperty(mavenGavElement, DIGITAL_REPOSITORY_ARTIFACT_ID);
  }

  private String parseVersion(DialectDomainElement mavenGavElement) {
    return DescriptorParserUtils.parseSingleStringProperty(mavenGavElement, SCHEMA_ORG_VERSION);
  }
}
