/*
 * Root of the descriptor model. It groups the API spec source, the connector's name, description,
 * Maven coordinates and base URI, and its endpoints with their operations. It also holds the
 * connector-wide pagination, security, sample-data and value-provider declarations. Every value is
 * stored as given and returned unchanged by its getter, and the location is held by
 * DescriptorElement. Several defaults here have fields of the same name on EndPointDescriptor or
 * OperationDescriptor.
 */
package com.garletia.connectivity.rest.sdk.internal.descriptor.model;

import com.garletia.connectivity.rest.sdk.internal.descriptor.model.resolvers.ResolverDeclarationDescriptor;
import com.garletia.connectivity.rest.sdk.internal.descriptor.model.sampledata.SampleDataDefinitionDescriptor;
import com.garletia.connectivity.rest.sdk.internal.descriptor.model.valueprovider.ValueProviderDefinitionDescriptor;

import java.util.List;

/**
 * Descriptor for a connector: the root of a descriptor document. The settings after the extension XML
 * name are the connector-wide defaults and declarations that operations and parameters refer to.
 */
public class ConnectorDescriptor extends DescriptorElement {

  /**
   * Where the spec comes from, for example an APIUrlDescriptor holding a URL or path.
   */
  private final APISpecDescriptor apiSpec;
  private final String connectorName;
  private final String connectorDescription;
  /**
   * Group id, artifact id and version of the generated connector.
   */
  private final MavenGavDescriptor connectorGav;
  private final BaseUriDescriptor baseUri;
  /**
   * Each endpoint holds its path and operations, and may carry its own ignored flag and
   * alternative base URI.
   */
  private final List<EndPointDescriptor> endpoints;
  /**
   * Full declarations, unlike OperationDescriptor, which holds its pagination only as a string.
   */
  private final List<PaginationDeclarationDescriptor> paginations;
  private final List<SecuritySchemeDescriptor> security;
  private final String connectorCategory;
  private final String baseJavaPackage;
  private final String extensionXml;
  /**
   * OperationDescriptor has inputMediaType and outputMediaType fields of its own, next to these
   * two connector defaults.
   */
  private final String defaultInputMediaType;
  private final String defaultOutputMediaType;
  /**
   * A wrapper Boolean, so it may be null as well as true or false. OperationDescriptor has a field
   * of the same name.
   */
  private final Boolean skipOutputTypeValidation;
  /**
   * Kept as raw text; OperationDescriptor holds a field of the same name.
   */
  private final String queryParamArrayFormat;
  /**
   * EndPointDescriptor and OperationDescriptor each have a field of the same name.
   */
  private final String alternativeBaseUri;
  /**
   * Named sample-data definitions; an OperationDescriptor's sampleData is a resolver expression
   * over the same definition type.
   */
  private final List<ResolverDeclarationDescriptor<SampleDataDefinitionDescriptor>> sampleDataDeclarations;
  private final List<ResolverDeclarationDescriptor<ValueProviderDefinitionDescriptor>> valueProviderDeclarations;

  /**
   * Takes eighteen values and then the location, with no copying or null checks, so callers must
   * keep the argument order exactly.
   */
  public ConnectorDescriptor(APISpecDescriptor apiSpec, String connectorName, String connectorDescription,
                             MavenGavDescriptor connectorGav, BaseUriDescriptor baseUri,
                             List<EndPointDescriptor> endpoints, List<PaginationDeclarationDescriptor> paginations,
                             List<SecuritySchemeDescriptor> security, String connectorCategory,
                             String baseJavaPackage, String extensionXml, String defaultInputMediaType,
                             String defaultOutputMediaType, Boolean skipOutputTypeValidation,
                             String queryParamArrayFormat, String alternativeBaseUri,
                             List<ResolverDeclarationDescriptor<SampleDataDefinitionDescriptor>> sampleDataDeclarations,
                             List<ResolverDeclarationDescriptor<ValueProviderDefinitionDescriptor>> valueProviderDeclarations,
                             DescriptorElementLocation location) {
    super(location);
    this.apiSpec = apiSpec;
    this.connectorName = connectorName;
    this.connectorDescription = connectorDescription;
    this.connectorGav = connectorGav;
    this.baseUri = baseUri;
    this.endpoints = endpoints;
    this.paginations = paginations;
    this.security = security;
    this.connectorCategory = connectorCategory;
    this.baseJavaPackage = baseJavaPackage;
    this.extensionXml = extensionXml;
    this.defaultInputMediaType = defaultInputMediaType;
    this.defaultOutputMediaType = defaultOutputMediaType;
    this.skipOutputTypeValidation = skipOutputTypeValidation;
    this.queryParamArrayFormat = queryParamArrayFormat;
    this.alternativeBaseUri = alternativeBaseUri;
    this.sampleDataDeclarations = sampleDataDeclarations;
    this.valueProviderDeclarations = valueProviderDeclarations;
  }

  public APISpecDescriptor getApiSpec() {
    return apiSpec;
  }

  public String getConnectorName() {
    return connectorName;
  }

  public String getConnectorDescription() {
    return connectorDescription;
  }

  public MavenGavDescriptor getConnectorGav() {
    return connectorGav;
  }

  public BaseUriDescriptor getBaseUri() {
    return baseUri;
  }

  /**
   * Returns the held list, not a copy, so changes made through it show up in this descriptor.
   */
  public List<EndPointDescriptor> getEndpoints() {
    return endpoints;
  }

  public List<PaginationDeclarationDescriptor> getPaginations() {
    return paginations;
  }

  public List<SecuritySchemeDescriptor> getSecurity() {
    return security;
  }

  public String getConnectorCategory() {
    return connectorCategory;
  }

  public String getBaseJavaPackage() {
    return baseJavaPackage;
  }

  public String getExtensionXml() {
    return extensionXml;
  }

  public String getDefaultInputMediaType() {
    return defaultInputMediaType;
  }

  public String getDefaultOutputMediaType() {
    return defaultOutputMediaType;
  }

  /**
   * May return null; unboxing to boolean without a check would throw NullPointerException.
   */
  public Boolean getSkipOutputTypeValidation() {
    return skipOutputTypeValidation;
  }

  public String getQueryParamArrayFormat() {
    return queryParamArrayFormat;
  }

  public String getAlternativeBaseUri() {
    return alternativeBaseUri;
  }

  public List<ResolverDeclarationDescriptor<SampleDataDefinitionDescriptor>> getSampleDataDeclarations() {
    return sampleDataDeclarations;
  }

  public List<ResolverDeclarationDescriptor<ValueProviderDefinitionDescriptor>> getValueProviderDeclarations() {
    return valueProviderDeclarations;
  }
}
