/*
 * Holds one operation of an endpoint as text, wrapper and descriptor values that are returned
 * unchanged. Several fields share names with ConnectorDescriptor and EndPointDescriptor fields:
 * media types, alternative base URI, output type validation skip and query parameter array format.
 * The request is a RequestDescriptor and the sample data a resolver expression, while pagination
 * and the two type schemas stay plain strings.
 */
package com.garletia.connectivity.rest.sdk.internal.descriptor.model;

import com.garletia.connectivity.rest.sdk.internal.descriptor.model.resolvers.ResolverExpressionDescriptor;
import com.garletia.connectivity.rest.sdk.internal.descriptor.model.sampledata.SampleDataDefinitionDescriptor;

/**
 * Descriptor for an operation of an endpoint. The Boolean settings are null when the descriptor
 * leaves them unset.
 */
public class OperationDescriptor extends DescriptorElement {

  /**
   * Held as a string rather than an HttpMethodDescriptor, so any text is accepted here, for
   * example "get" or "GET".
   */
  private final String method;
  private final String friendlyName;
  private final String description;
  private final String inputMediaType;
  private final String outputMediaType;
  private final RequestDescriptor request;
  private final Boolean ignored;
  private final String alternativeBaseUri;
  /**
   * A string, unlike the PaginationDeclarationDescriptor list held by ConnectorDescriptor.
   */
  private final String pagination;
  private final Boolean skipOutputTypeValidation;
  /**
   * Wrapper Boolean, so it can be true, false or null.
   */
  private final Boolean voidOperation;
  /**
   * The raw schema text is kept separate from the input and output media types.
   */
  private final String inputTypeSchema;
  private final String outputTypeSchema;
  private final String queryParamArrayFormat;
  /**
   * A resolver expression over sample-data definitions of the same type that ConnectorDescriptor
   * declares.
   */
  private final ResolverExpressionDescriptor<SampleDataDefinitionDescriptor> sampleData;

  /**
   * Unlike the other descriptors here, the location is not the last parameter: sampleData comes
   * after it, so argument order needs care when fields are added.
   */
  public OperationDescriptor(String method, String friendlyName, String description, String inputMediaType,
                             String outputMediaType, RequestDescriptor request, Boolean ignored,
                             String alternativeBaseUri, String pagination, Boolean skipOutputTypeValidation,
                             Boolean voidOperation, String inputTypeSchema, String outputTypeSchema,
                             String queryParamArrayFormat, DescriptorElementLocation location,
                             ResolverExpressionDescriptor<SampleDataDefinitionDescriptor> sampleData) {
    super(location);
    this.method = method;
    this.friendlyName = friendlyName;
    this.description = description;
    this.inputMediaType = inputMediaType;
    this.outputMediaType = outputMediaType;
    this.request = request;
    this.ignored = ignored;
    this.alternativeBaseUri = alternativeBaseUri;
    this.pagination = pagination;
    this.skipOutputTypeValidation = skipOutputTypeValidation;
    this.voidOperation = voidOperation;
    this.inputTypeSchema = inputTypeSchema;
    this.outputTypeSchema = outputTypeSchema;
    this.queryParamArrayFormat = queryParamArrayFormat;
    this.sampleData = sampleData;
  }

  public String getMethod() {
    return method;
  }

  public String getFriendlyName() {
    return friendlyName;
  }

  public String getDescription() {
    return description;
  }

  public String getInputMediaType() {
    return inputMediaType;
  }

  public String getOutputMediaType() {
    return outputMediaType;
  }

  public RequestDescriptor getRequest() {
    return request;
  }

  public Boolean getIgnored() {
    return ignored;
  }

  public String getAlternativeBaseUri() {
    return alternativeBaseUri;
  }

  public String getPagination() {
    return pagination;
  }

  /**
   * Null when the descriptor leaves it unset; unboxing without a check would throw
   * NullPointerException.
   */
  public Boolean getSkipOutputTypeValidation() {
    return skipOutputTypeValidation;
  }

  public Boolean getVoidOperation() {
    return voidOperation;
  }

  public String getInputTypeSchema() {
    return inputTypeSchema;
  }

  public String getOutputTypeSchema() {
    return outputTypeSchema;
  }

  public String getQueryParamArrayFormat() {
    return queryParamArrayFormat;
  }

  public ResolverExpressionDescriptor<SampleDataDefinitionDescriptor> getSampleData() {
    return sampleData;
  }
}
