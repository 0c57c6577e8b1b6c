package com.garletia.connectivity.rest.sdk.internal.connectormodel.sampledata;

import com.garletia.connectivity.rest.sdk.internal.connectormodel.dataexpression.httprequest.HttpRequestDataExpression;
import com.garletia.connectivity.rest.sdk.internal.connectormodel.dataexpression.script.ScriptDataExpression;
import com.garletia.connectivity.rest.sdk.internal.connectormodel.resolver.ResolverDefinition;

/**
 * How sample data is got: the HTTP request whose response is the data, and the script that
 * transforms that response, or null when it is used as it is.
 */
public class SampleDataDefinition extends ResolverDefinition<SampleDataDefinition> {

  private final HttpRequestDataExpression result;
  private final ScriptDataExpression transformation;

  public SampleDataDefinition(HttpRequestDataExpression result, ScriptDataExpression transformation) {
    this.result = result;
    this.transformation = transformation;
  }

  public HttpRequestDataExpression getResult() {
    return result;
  }

  public ScriptDataExpression getTransformation() {
    return transformation;
  }
}
