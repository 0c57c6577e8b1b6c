package com.garletia.connectivity.rest.sdk.internal.descriptor.model;

/**
 * HTTP methods that a descriptor's requests may use.
 */
public enum HttpMethodDescriptor {
  GET, POST, PUT, PATCH, DELETE, HEAD, OPTIONS, TRACE
}
