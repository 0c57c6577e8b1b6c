/*
 * Output metadata resolver for the items a trigger emits. It adds no members of its own: the
 * constructor passes its arguments unchanged, in the same order, to SdkOutputMetadataResolver,
 * with the trigger's name in the sixth place.
 */
package com.garletia.connectivity.rest.sdk.templating.sdk.metadata;

import com.garletia.connectivity.rest.sdk.internal.connectormodel.ConnectorModel;
import com.garletia.connectivity.rest.sdk.internal.connectormodel.ConnectorOperation;
import com.garletia.connectivity.rest.sdk.internal.connectormodel.type.TypeDefinition;
import com.garletia.connectivity.rest.sdk.templating.api.RestSdkRunConfiguration;
import com.garletia.connectivity.rest.sdk.templating.exception.TemplatingException;
import com.garletia.connectivity.rest.sdk.templating.sdk.SdkConnector;

import java.nio.file.Path;

/**
 * Output resolver of a trigger's items: chosen as for an operation's output, and named after the
 * trigger instead of its operation.
 */
public class SdkTriggerOutputMetadataResolver extends SdkOutputMetadataResolver {

  public SdkTriggerOutputMetadataResolver(Path outputDir, ConnectorModel connectorModel, SdkConnector sdkConnector,
                                          ConnectorOperation operation, TypeDefinition typeDefinition,
                                          String triggerName, RestSdkRunConfiguration runConfiguration)
      throws TemplatingException {
    // Any TemplatingException raised by the parent constructor reaches the caller unchanged.
    super(outputDir, connectorModel, sdkConnector, operation, typeDefinition, triggerName, runConfiguration);
  }
}
