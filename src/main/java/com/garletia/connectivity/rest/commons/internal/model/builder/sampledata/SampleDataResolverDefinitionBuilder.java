/*
 * Holds one request builder for the whole definition and an optional transform script; build turns
 * the request into an HttpRequestDataExpression and pairs it with the script.
 */
package com.garletia.connectivity.rest.commons.internal.model.builder.sampledata;

import com.garletia.connectivity.rest.commons.internal.model.builder.dataexpression.DataExpressionBuilder;
import com.garletia.connectivity.rest.commons.internal.model.builder.dataexpression.HttpRequestDataExpressionBuilder;
import com.garletia.connectivity.rest.commons.internal.model.sampledata.SampleDataResolverDefinition;

import java.util.function.Consumer;

/**
 * Builds a {@link SampleDataResolverDefinition}: the request giving the data and, optionally, its
 * transformation.
 */
public class SampleDataResolverDefinitionBuilder {

  /**
   * Reused across result calls, so a later call refines the same request, e.g. result(r ->
   * r.path("/pets")) then result(r -> r.method("GET")) keeps both.
   */
  private final HttpRequestDataExpressionBuilder result = new HttpRequestDataExpressionBuilder();
  /**
   * Stays null without transform, which the definition takes as using the response as it is.
   */
  private String transformScript;

  public SampleDataResolverDefinitionBuilder result(Consumer<HttpRequestDataExpressionBuilder> result) {
    result.accept(this.result);
    return this;
  }

  public SampleDataResolverDefinitionBuilder transform(Consumer<DataExpressionBuilder> transform) {
    DataExpressionBuilder dataExpressionBuilder = new DataExpressionBuilder();
    transform.accept(dataExpressionBuilder);
    this.transformScript = dataExpressionBuilder.build();
    return this;
  }

  public SampleDataResolverDefinition build() {
    return new SampleDataResolverDefinition(result.build(), transformScript);
  }
}
