package com.garletia.connectivity.rest.commons.internal.model.sampledata;

import com.garletia.connectivity.rest.commons.internal.model.dataexpression.HttpRequestDataExpression;

/**
 * How sample data is got: the request whose response is the data, and the script that transforms
 * it, or null when it is used as it is.
 */
public class SampleDataResolverDefinition {

  private final HttpRequestDataExpression result;
  private final String transformScript;

  public SampleDataResolverDefinition(HttpRequestDataExpression result, String transformScript) {
    this.result = result;
    this.transformScript = transformScript;
  }
}
