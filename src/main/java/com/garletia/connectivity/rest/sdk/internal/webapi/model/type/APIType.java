package com.garletia.connectivity.rest.sdk.internal.webapi.model.type;

/**
 * Whether a body has a schema: EMPTY is a body declared without one, SCHEMA a body described by one.
 */
public enum APIType {
  EMPTY, SCHEMA
}
