/*
 * A named resolver declaration made of a name, its declared parameters and a definition of type T,
 * where T is a concrete definition such as the sample data or value provider definition. Because
 * it implements ResolverExpressionDescriptor<T>, a declaration fits wherever a resolver expression
 * of the same kind is expected. ResolverReferenceDescriptor points back at a declaration to reuse
 * its definition with arguments.
 */
package com.garletia.connectivity.rest.sdk.internal.descriptor.model.resolvers;

import com.garletia.connectivity.rest.sdk.internal.descriptor.model.DescriptorElement;
import com.garletia.connectivity.rest.sdk.internal.descriptor.model.DescriptorElementLocation;

import java.util.List;

/**
 * Descriptor for a Resolver declaration.
 * <p>
 * It contains a name, a list of declared parameters and the Resolver's definition.
 */
public class ResolverDeclarationDescriptor<T extends ResolverDefinitionDescriptor<T>>
    extends DescriptorElement implements ResolverExpressionDescriptor<T> {

  private final String name;
  private final List<ResolverParameterDescriptor> parameters;
  /**
   * Typed as T so that getDefinition returns the concrete definition subtype and callers need no
   * cast.
   */
  private final T definition;

  public ResolverDeclarationDescriptor(String name, List<ResolverParameterDescriptor> parameters, T definition,
                                       DescriptorElementLocation location) {
    super(location);
    this.name = name;
    this.parameters = parameters;
    this.definition = definition;
  }

  public String getName() {
    return name;
  }

  public List<ResolverParameterDescriptor> getParameters() {
    return parameters;
  }

  public T getDefinition() {
    return definition;
  }
}
