package com.garletia.connectivity.rest.sdk.internal.webapi.model;

import java.util.List;

/**
 * An API spec as read by a parser: its name, description, base URI and operations.
 */
public abstract class APIModel {

  protected String apiName;
  protected String description;
  protected String baseUri;
  protected List<APIOperationModel> operationsModel;

  public String getApiName() {
    return apiName;
  }

  public String getDescription() {
    return description;
  }

  public String getBaseUri() {
    return baseUri;
  }

  /**
   * The operations in the order the spec lists them, path by path.
   */
  public List<APIOperationModel> getOperationsModel() {
    return operationsModel;
  }
}
