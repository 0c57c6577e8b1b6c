package com.garletia.connectivity.rest.sdk.api;

/**
 * Chooses which sections of a connector descriptor the scaffolder fills. Sections left out stay
 * null (or empty for lists).
 */
public enum DescriptorMode {

  /**
   * Every section.
   */
  FULL(true, true, true, true, true, true, true, true, true, true),

  /**
   * Only what the API spec cannot tell: the spec itself, the GAV, the base package and the extension
   * XML name. Name, description, base URI, endpoints, paginations and security are left to the spec.
   */
  MINIMAL(true, false, false, true, false, false, false, false, true, true);

  private final boolean generateApiSpec;
  private final boolean generateApiName;
  private final boolean generateDescription;
  private final boolean generateConnectorGav;
  private final boolean generateBaseUri;
  private final boolean generateEndpoints;
  private final boolean generatePaginations;
  private final boolean generateSecurity;
  private final boolean generateDefaultPackage;
  private final boolean generateExtensionXml;

  DescriptorMode(boolean generateApiSpec, boolean generateApiName, boolean generateDescription,
                 boolean generateConnectorGav, boolean generateBaseUri, boolean generateEndpoints,
                 boolean generatePaginations, boolean generateSecurity, boolean generateDefaultPackage,
                 boolean generateExtensionXml) {
    this.generateApiSpec = generateApiSpec;
    this.generateApiName = generateApiName;
    this.generateDescription = generateDescription;
    this.generateConnectorGav = generateConnectorGav;
    this.generateBaseUri = generateBaseUri;
    this.generateEndpoints = generateEndpoints;
    this.generatePaginations = generatePaginations;
    this.generateSecurity = generateSecurity;
    this.generateDefaultPackage = generateDefaultPackage;
    this.generateExtensionXml = generateExtensionXml;
  }

  public boolean isGenerateApiSpec() {
    return generateApiSpec;
  }

  public boolean isGenerateApiName() {
    return generateApiName;
  }

  public boolean isGenerateDescription() {
    return generateDescription;
  }

  public boolean isGenerateConnectorGav() {
    return generateConnectorGav;
  }

  public boolean isGenerateBaseUri() {
    return generateBaseUri;
  }

  public boolean isGenerateEndpoints() {
    return generateEndpoints;
  }

  public boolean isGeneratePaginations() {
    return generatePaginations;
  }

  public boolean isGenerateSecurity() {
    return generateSecurity;
  }

  public boolean isGenerateDefaultPackage() {
    return generateDefaultPackage;
  }

  public boolean isGenerateExtensionXml() {
    return generateExtensionXml;
  }
}
