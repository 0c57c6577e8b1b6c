package com.garletia.connectivity.rest.sdk.internal.connectormodel;

import com.garletia.connectivity.rest.sdk.internal.connectormodel.type.TypeDefinition;

/**
 * Model of one connector operation: an HTTP method on a path of the API.
 */
public class ConnectorOperation {

  private final String internalName;
  private final String path;
  private final String httpMethod;
  private final TypeDefinition inputMetadata;

  public ConnectorOperation(String internalName, String path, String httpMethod, TypeDefinition inputMetadata) {
    this.internalName = internalName;
    this.path = path;
    this.httpMethod = httpMethod;
    this.inputMetadata = inputMetadata;
  }

  /**
   * XML-style name of the operation, e.g. "get-user", from which generated names are made.
   */
  public String getInternalName() {
    return internalName;
  }

  /**
   * Path template relative to the base URI, e.g. "/users/{id}".
   */
  public String getPath() {
    return path;
  }

  /**
   * HTTP method name, e.g. "get".
   */
  public String getHttpMethod() {
    return httpMethod;
  }

  /**
   * Type of the request body, or null when the operation has none.
   */
  public TypeDefinition getInputMetadata() {
    return inputMetadata;
  }
}
