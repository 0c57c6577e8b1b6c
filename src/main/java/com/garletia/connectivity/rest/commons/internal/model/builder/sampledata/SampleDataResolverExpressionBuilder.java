/*
 * Builds an inline definition by running the caller's consumer on a fresh
 * SampleDataResolverDefinitionBuilder and returns it from build.
 */
package com.garletia.connectivity.rest.commons.internal.model.builder.sampledata;

import com.garletia.connectivity.rest.commons.internal.model.sampledata.SampleDataResolverDefinition;

import java.util.function.Consumer;

/**
 * Builds the sample data expression of a provider, given as an inline definition.
 */
public class SampleDataResolverExpressionBuilder {

  /**
   * Null until definition is called, so build then returns null; a second call replaces the first
   * definition rather than adding to it.
   */
  private SampleDataResolverDefinition definition;

  public SampleDataResolverExpressionBuilder definition(Consumer<SampleDataResolverDefinitionBuilder> definition) {
    SampleDataResolverDefinitionBuilder definitionBuilder = new SampleDataResolverDefinitionBuilder();
    definition.accept(definitionBuilder);
    this.definition = definitionBuilder.build();
    return this;
  }

  public SampleDataResolverDefinition build() {
    return definition;
  }
}
