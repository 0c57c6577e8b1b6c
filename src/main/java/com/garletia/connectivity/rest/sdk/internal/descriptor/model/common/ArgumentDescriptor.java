/*
 * Holds a name and a raw value string, each null when unset, for the header, URI parameter and
 * query parameter bindings that HttpRequestDataExpressionDescriptorParser reads and
 * DescriptorWriter writes back as name and value keys.
 */
package com.garletia.connectivity.rest.sdk.internal.descriptor.model.common;

import com.garletia.connectivity.rest.sdk.internal.descriptor.model.DescriptorElement;
import com.garletia.connectivity.rest.sdk.internal.descriptor.model.DescriptorElementLocation;

import java.util.Objects;

/**
 * Descriptor for a named argument and its value expression.
 */
public class ArgumentDescriptor extends DescriptorElement {

  private final String name;
  private final String value;

  public ArgumentDescriptor(String name, String value, DescriptorElementLocation location) {
    super(location);
    this.name = name;
    this.value = value;
  }

  public String getName() {
    return name;
  }

  public String getValue() {
    return value;
  }

  /**
   * Compares name and value only, so that bindings holding equal arguments compare equal.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    ArgumentDescriptor that = (ArgumentDescriptor) o;
    // The location is left out of the comparison, so one argument declared at two places in the
    // file is equal; hashCode below uses the same two fields so that equal objects hash alike.
    return Objects.equals(name, that.name) && Objects.equals(value, that.value);
  }

  @Override
  public int hashCode() {
    return Objects.hash(name, value);
  }

  @Override
  public String toString() {
    // For example name "id" and value "vars.id" gives id=vars.id; a null part prints as the text
    // null.
    return name + "=" + value;
  }
}
