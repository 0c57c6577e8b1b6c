package com.garletia.connectivity.rest.sdk.internal.connectormodel.trigger;

import com.garletia.connectivity.rest.sdk.internal.connectormodel.ConnectorOperation;
import com.garletia.connectivity.rest.sdk.internal.connectormodel.generic.ParameterDataType;
import com.garletia.connectivity.rest.sdk.internal.connectormodel.resolver.ResolverExpression;
import com.garletia.connectivity.rest.sdk.internal.connectormodel.sampledata.SampleDataDefinition;
import com.garletia.connectivity.rest.sdk.internal.connectormodel.type.TypeDefinition;
import com.garletia.connectivity.rest.sdk.internal.webapi.util.XmlUtils;

import java.util.List;

/**
 * A polling trigger: it calls an operation repeatedly, takes the items out of each response, and
 * tells new items from seen ones by their watermark and identity.
 */
public class Trigger {

  private final String name;
  private final String internalName;
  private final ConnectorOperation operation;
  private final List<TriggerParameter> parameters;
  private final List<ParameterBinding> parameterBindings;
  private final String itemsExpression;
  private final String watermarkExpression;
  private final ParameterDataType watermarkType;
  private final String identityExpression;
  private final String requestBodyExpression;
  private final TypeDefinition triggerOutputType;
  private final ResolverExpression<SampleDataDefinition> sampleData;

  /**
   * The internal name is the XML-style form of the name. The bindings and the sample data may be
   * null.
   */
  public Trigger(String name, ConnectorOperation operation, List<TriggerParameter> parameters,
                 List<ParameterBinding> parameterBindings, String itemsExpression, String watermarkExpression,
                 ParameterDataType watermarkType, String identityExpression, String requestBodyExpression,
                 TypeDefinition triggerOutputType, ResolverExpression<SampleDataDefinition> sampleData) {
    this.name = name;
    this.internalName = XmlUtils.getXmlName(name);
    this.operation = operation;
    this.parameters = parameters;
    this.parameterBindings = parameterBindings;
    this.itemsExpression = itemsExpression;
    this.watermarkExpression = watermarkExpression;
    this.watermarkType = watermarkType;
    this.identityExpression = identityExpression;
    this.requestBodyExpression = requestBodyExpression;
    this.triggerOutputType = triggerOutputType;
    this.sampleData = sampleData;
  }

  public String getName() {
    return name;
  }

  /**
   * XML-style name, e.g. "on-new-order", from which generated names are made.
   */
  public String getInternalName() {
    return internalName;
  }

  /**
   * The operation whose request is sent on each poll.
   */
  public ConnectorOperation getOperation() {
    return operation;
  }

  public List<TriggerParameter> getParameters() {
    return parameters;
  }

  public List<ParameterBinding> getParameterBindings() {
    return parameterBindings;
  }

  /**
   * Expression giving the items of a response.
   */
  public String getItemsExpression() {
    return itemsExpression;
  }

  /**
   * Expression giving an item's watermark, a value of {@link #getWatermarkType()}.
   */
  public String getWatermarkExpression() {
    return watermarkExpression;
  }

  public ParameterDataType getWatermarkType() {
    return watermarkType;
  }

  /**
   * Expression giving the value that identifies an item.
   */
  public String getIdentityExpression() {
    return identityExpression;
  }

  public String getRequestBodyExpression() {
    return requestBodyExpression;
  }

  /**
   * Type of each item the trigger gives.
   */
  public TypeDefinition getTriggerOutputType() {
    return triggerOutputType;
  }

  /**
   * A SampleDataDefinition, a reference to a declared one, or null.
   */
  public ResolverExpression<SampleDataDefinition> getSampleData() {
    return sampleData;
  }
}
