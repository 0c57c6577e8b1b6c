package com.garletia.connectivity.rest.sdk.internal.connectormodel.parameter;

/**
 * Where a parameter goes in the request, or that it belongs to a trigger or a multipart part.
 */
public enum ParameterType {
  QUERY,
  HEADER,
  URI,
  PART,
  TRIGGER
}
