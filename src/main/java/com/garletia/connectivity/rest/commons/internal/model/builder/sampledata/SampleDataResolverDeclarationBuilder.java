/*
 * Pairs a fixed name with a definition built by running the caller's consumer on a fresh
 * SampleDataResolverDefinitionBuilder.
 */
package com.garletia.connectivity.rest.commons.internal.model.builder.sampledata;

import com.garletia.connectivity.rest.commons.internal.model.sampledata.SampleDataResolverDefinition;

import java.util.function.Consumer;

/**
 * Builds a named sample data declaration, whose definition providers can refer to by the name.
 */
public class SampleDataResolverDeclarationBuilder {

  private final String name;
  /**
   * Null until definition is called; each call builds a new definition and replaces the previous
   * one.
   */
  private SampleDataResolverDefinition definition;

  public SampleDataResolverDeclarationBuilder(String name) {
    this.name = name;
  }

  public SampleDataResolverDeclarationBuilder definition(Consumer<SampleDataResolverDefinitionBuilder> definition) {
    SampleDataResolverDefinitionBuilder definitionBuilder = new SampleDataResolverDefinitionBuilder();
    definition.accept(definitionBuilder);
    this.definition = definitionBuilder.build();
    return this;
  }
}
