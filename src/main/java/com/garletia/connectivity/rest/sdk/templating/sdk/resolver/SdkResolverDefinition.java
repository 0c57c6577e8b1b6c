package com.garletia.connectivity.rest.sdk.templating.sdk.resolver;

import com.garletia.connectivity.rest.sdk.internal.connectormodel.resolver.ResolverDefinition;
import com.squareup.javapoet.CodeBlock;
import com.squareup.javapoet.TypeSpec;

/**
 * Writes the parts of a generated resolver provider class that depend on the kind of resolver, for
 * one resolver definition of the model.
 */
public interface SdkResolverDefinition<T extends ResolverDefinition<T>> {

  /**
   * The statement that describes the resolver with the runtime's builder, without a semicolon.
   */
  CodeBlock.Builder getResolverExpressionBuilder();

  /**
   * Adds the constants that the resolver expression refers to.
   */
  void addClassConstants(TypeSpec.Builder resolverClassBuilder);

  /**
   * Adds the method that runs the given body to build the resolver.
   */
  void addBuildMethod(TypeSpec.Builder classBuilder, CodeBlock methodBody);

  /**
   * The kind of element the resolver is evaluated for, e.g. "operation" or "trigger".
   */
  String getEvaluationContextKind();

  T getDefinition();

  /**
   * The runtime class that the resolver expression builds.
   */
  Class<?> getSdkResolverDefinitionClass();

  /**
   * The runtime builder of a named declaration of this kind of resolver.
   */
  Class<?> getSdkResolverDeclarationBuilderClass();
}
