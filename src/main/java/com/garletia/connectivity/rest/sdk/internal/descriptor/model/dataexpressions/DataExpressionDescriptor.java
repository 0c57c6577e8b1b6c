package com.garletia.connectivity.rest.sdk.internal.descriptor.model.dataexpressions;

/**
 * Marker interface for data expressions.
 */
public interface DataExpressionDescriptor {

}
