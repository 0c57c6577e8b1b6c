package com.garletia.connectivity.rest.sdk.internal.webapi.model.type;

/**
 * The kind of a body's schema. EMPTY is a body declared without a schema.
 */
public enum APIType {
  EMPTY, PRIMITIVE, OBJECT, ARRAY, ANY
}
