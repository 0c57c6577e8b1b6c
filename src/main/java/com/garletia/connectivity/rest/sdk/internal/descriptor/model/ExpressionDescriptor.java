package com.garletia.connectivity.rest.sdk.internal.descriptor.model;

/**
 * Descriptor for an expression, kept as its raw text.
 */
public class ExpressionDescriptor extends DescriptorElement {

  private final String expression;

  public ExpressionDescriptor(String expression, DescriptorElementLocation location) {
    super(location);
    this.expression = expression;
  }

  public String getExpression() {
    return expression;
  }
}
