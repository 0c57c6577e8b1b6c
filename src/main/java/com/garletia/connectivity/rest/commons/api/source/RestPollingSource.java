package com.garletia.connectivity.rest.commons.api.source;

import com.garletia.connectivity.rest.commons.api.connection.RestConnection;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;

import org.mule.runtime.api.metadata.DataType;
import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.api.util.MultiMap;

/**
 * Base of generated polling sources. Each poll sends the request that the subclass builds on the
 * connection, takes the items from the response with the items expression, and tells new items by
 * their watermark and identity expressions.
 */
public abstract class RestPollingSource {

  protected final String itemsExpression;
  protected final String watermarkExpression;
  protected final String identityExpression;
  protected final String requestBodyExpression;

  protected RestConnection connection;

  public RestPollingSource(String itemsExpression, String watermarkExpression, String identityExpression,
                           String requestBodyExpression) {
    this.itemsExpression = itemsExpression;
    this.watermarkExpression = watermarkExpression;
    this.identityExpression = identityExpression;
    this.requestBodyExpression = requestBodyExpression;
  }

  /**
   * The type of the values the watermark expression gives.
   */
  protected abstract DataType getWatermarkDataType();

  protected abstract String getPathTemplate();

  /**
   * A request for the given path, with the path template's URI parameters filled in.
   */
  protected abstract RestRequestBuilder getRequestBuilder(String path);

  protected abstract RequestParameterBinding getParameterBinding();

  /**
   * The values of the source's parameters by their names, for the binding expressions.
   */
  protected abstract MultiMap<String, TypedValue<?>> getParameterValues();

  protected abstract DataType getRequestBodyDataType();
}
