package com.garletia.connectivity.rest.sdk.templating.sdk.sampledata;

import com.garletia.connectivity.rest.sdk.internal.connectormodel.ConnectorModel;
import com.garletia.connectivity.rest.sdk.internal.connectormodel.resolver.ResolverReference;
import com.garletia.connectivity.rest.sdk.internal.connectormodel.sampledata.SampleDataDefinition;
import com.garletia.connectivity.rest.sdk.templating.api.RestSdkRunConfiguration;
import com.garletia.connectivity.rest.sdk.templating.sdk.SdkConnector;
import com.garletia.connectivity.rest.sdk.templating.sdk.parameter.SdkParameter;

import java.nio.file.Path;
import java.util.List;

/**
 * Generates the sample data provider class of an owner whose sample data refers to a declaration.
 * The given SdkSampleDataDefinition already holds the declaration's definition, so the class is
 * written as for an inline definition.
 */
public class SdkSampleDataReference extends SdkSampleDataInline {

  public SdkSampleDataReference(Path outputDir, ConnectorModel connectorModel, SdkConnector sdkConnector,
                                String ownerJavaClassName, List<SdkParameter> parameters,
                                ResolverReference<SampleDataDefinition> reference,
                                SdkSampleDataDefinition sampleDataDefinition,
                                RestSdkRunConfiguration runConfiguration) {
    super(outputDir, connectorModel, ownerJavaClassName, parameters, sampleDataDefinition, runConfiguration);
  }
}
