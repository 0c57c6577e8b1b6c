package com.garletia.connectivity.rest.sdk.internal.webapi.model;

import java.util.List;

/**
 * One operation of an API spec: a method on a path with its parameters, request and response types.
 */
public class APIOperationModel {

  private final String path;
  private final String httpMethod;
  private final String name;
  private final String description;
  private final List<APITypeModel> inputMetadataModel;
  private final List<APITypeModel> outputMetadataModel;
  private final List<APIParameterModel> headersModel;
  private final List<APIParameterModel> queryParamsModel;
  private final List<APIParameterModel> uriParamsModel;

  public APIOperationModel(String path, String httpMethod, String name, String description,
                           List<APITypeModel> inputMetadataModel, List<APITypeModel> outputMetadataModel,
                           List<APIParameterModel> headersModel, List<APIParameterModel> queryParamsModel,
                           List<APIParameterModel> uriParamsModel) {
    this.path = path;
    this.httpMethod = httpMethod;
    this.name = name;
    this.description = description;
    this.inputMetadataModel = inputMetadataModel;
    this.outputMetadataModel = outputMetadataModel;
    this.headersModel = headersModel;
    this.queryParamsModel = queryParamsModel;
    this.uriParamsModel = uriParamsModel;
  }

  public String getPath() {
    return path;
  }

  /**
   * The method in upper case, e.g. "GET".
   */
  public String getHttpMethod() {
    return httpMethod;
  }

  public String getName() {
    return name;
  }

  public String getDescription() {
    return description;
  }

  /**
   * One item per media type of the request body; empty when there is no body.
   */
  public List<APITypeModel> getInputMetadataModel() {
    return inputMetadataModel;
  }

  /**
   * One item per media type of the success responses; empty when none has a body.
   */
  public List<APITypeModel> getOutputMetadataModel() {
    return outputMetadataModel;
  }

  public List<APIParameterModel> getHeadersModel() {
    return headersModel;
  }

  public List<APIParameterModel> getQueryParamsModel() {
    return queryParamsModel;
  }

  public List<APIParameterModel> getUriParamsModel() {
    return uriParamsModel;
  }
}
