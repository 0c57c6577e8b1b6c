/*
 * Supplies what a sample data provider class is generated with when an owner's sample data is
 * defined in place. The package sits under the connector's base package, the class name is built
 * from the owner's class name, and the superclass comes from the sample data definition. The
 * output directory, parameters, definition and run configuration all pass unchanged to
 * AbstractSdkResolverProvider.
 */
package com.garletia.connectivity.rest.sdk.templating.sdk.sampledata;

import com.garletia.connectivity.rest.sdk.internal.connectormodel.ConnectorModel;
import com.garletia.connectivity.rest.sdk.templating.api.RestSdkRunConfiguration;
import com.garletia.connectivity.rest.sdk.templating.sdk.parameter.SdkParameter;
import com.garletia.connectivity.rest.sdk.templating.sdk.resolver.AbstractSdkResolverProvider;

import java.nio.file.Path;
import java.util.List;

/**
 * Generates the sample data provider class {@code <Owner>SampleDataProvider} of an owner whose
 * sample data is defined in place.
 */
public class SdkSampleDataInline extends AbstractSdkResolverProvider {

  /**
   * Kept here with its concrete type, besides being passed to the superclass, so getSuperclass can
   * ask it for the class to extend.
   */
  private final SdkSampleDataDefinition sampleDataDefinition;

  public SdkSampleDataInline(Path outputDir, ConnectorModel connectorModel, String ownerJavaClassName,
                             List<SdkParameter> parameters, SdkSampleDataDefinition sampleDataDefinition,
                             RestSdkRunConfiguration runConfiguration) {
    super(outputDir, connectorModel, ownerJavaClassName, parameters, sampleDataDefinition, runConfiguration);
    this.sampleDataDefinition = sampleDataDefinition;
  }

  @Override
  public String getPackage() {
    // Example: a base package of org.acme.demo gives org.acme.demo.internal.sampledata.
    return connectorModel.getBasePackage() + ".internal.sampledata";
  }

  @Override
  public String getJavaClassName() {
    // The owner's class name followed by SAMPLE_DATA_SUFFIX, so each owner gets its own provider
    // name.
    return ownerJavaClassName + SdkSampleDataDefinition.SAMPLE_DATA_SUFFIX;
  }

  @Override
  protected Class<?> getSuperclass() {
    return sampleDataDefinition.getSuperclass();
  }
}
