/*
 * A use of a named resolver declaration together with the arguments supplied for it. Sharing T
 * with the declaration ties the reference to the same kind of definition, so a sample data
 * reference can only point at a sample data declaration. Being a ResolverExpressionDescriptor<T>,
 * a reference can stand where an inline definition would.
 */
package com.garletia.connectivity.rest.sdk.internal.descriptor.model.resolvers;

import com.garletia.connectivity.rest.sdk.internal.descriptor.model.DescriptorElement;
import com.garletia.connectivity.rest.sdk.internal.descriptor.model.DescriptorElementLocation;

import java.util.List;

/**
 * Descriptor for a reference to a {@link ResolverDeclarationDescriptor}, with its arguments.
 */
public class ResolverReferenceDescriptor<T extends ResolverDefinitionDescriptor<T>> extends DescriptorElement
    implements ResolverExpressionDescriptor<T> {

  private final ResolverDeclarationDescriptor<T> declaration;
  /**
   * The arguments are kept in the order given and are not matched against the declaration's
   * parameters in this class.
   */
  private final List<ResolverArgumentDescriptor> arguments;

  public ResolverReferenceDescriptor(ResolverDeclarationDescriptor<T> declaration, List<ResolverArgumentDescriptor> arguments,
                                     DescriptorElementLocation location) {
    super(location);
    this.declaration = declaration;
    this.arguments = arguments;
  }

  public ResolverDeclarationDescriptor<T> getDeclaration() {
    return declaration;
  }

  public List<ResolverArgumentDescriptor> getArguments() {
    return arguments;
  }

}
