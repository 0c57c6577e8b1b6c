package com.garletia.connectivity.rest.commons.api.datasense.sampledata;

import com.garletia.connectivity.rest.commons.internal.model.builder.sampledata.SampleDataResolverExpressionBuilder;

/**
 * Base of generated sample data providers: a subclass describes with the builder the request whose
 * response, optionally transformed, is the sample data.
 */
public abstract class RestSampleDataProvider {

  protected abstract void build(SampleDataResolverExpressionBuilder builder);
}
