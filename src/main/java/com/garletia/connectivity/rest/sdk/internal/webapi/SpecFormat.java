package com.garletia.connectivity.rest.sdk.internal.webapi;

/**
 * API spec formats that can be read, each in JSON or YAML.
 */
public enum SpecFormat {
  OPENAPI_3, SWAGGER_2
}
