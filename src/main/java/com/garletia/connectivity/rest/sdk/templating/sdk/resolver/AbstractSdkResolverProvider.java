/*
 * Subclasses supply the package, class name and superclass; applyTemplates assembles the provider
 * class in a fixed order, resolver constants, then one field per owner parameter, then the build
 * method, and writes it through writeClassToFile. Each call writes the file again.
 */
package com.garletia.connectivity.rest.sdk.templating.sdk.resolver;

import com.garletia.connectivity.rest.sdk.internal.connectormodel.ConnectorModel;
import com.garletia.connectivity.rest.sdk.templating.JavaTemplateEntity;
import com.garletia.connectivity.rest.sdk.templating.api.RestSdkRunConfiguration;
import com.garletia.connectivity.rest.sdk.templating.exception.TemplatingException;
import com.garletia.connectivity.rest.sdk.templating.sdk.parameter.SdkParameter;
import com.squareup.javapoet.TypeSpec;

import java.nio.file.Path;
import java.util.List;

import javax.lang.model.element.Modifier;

/**
 * Generates a resolver provider class for an owner (an operation or trigger class): it extends the
 * runtime's provider, has the resolver definition's constants, a field per owner parameter, and a
 * build method made of the resolver expression.
 */
public abstract class AbstractSdkResolverProvider extends JavaTemplateEntity {

  /**
   * Kept for subclasses; the class generated here does not use it.
   */
  protected final String ownerJavaClassName;
  /**
   * Each becomes a private field of the provider, in list order.
   */
  protected final List<SdkParameter> parameters;
  protected final SdkResolverDefinition<?> resolverDefinition;

  public AbstractSdkResolverProvider(Path outputDir, ConnectorModel connectorModel, String ownerJavaClassName,
                                     List<SdkParameter> parameters, SdkResolverDefinition<?> resolverDefinition,
                                     RestSdkRunConfiguration runConfiguration) {
    super(outputDir, connectorModel, runConfiguration);
    this.ownerJavaClassName = ownerJavaClassName;
    this.parameters = parameters;
    this.resolverDefinition = resolverDefinition;
  }

  public abstract String getPackage();

  public abstract String getJavaClassName();

  protected abstract Class<?> getSuperclass();

  @Override
  public void applyTemplates() throws TemplatingException {
    TypeSpec.Builder classBuilder = TypeSpec.classBuilder(getJavaClassName())
        .addModifiers(Modifier.PUBLIC)
        .superclass(getSuperclass());
    // JavaPoet emits fields in the order they are added, so the definition's constants come before
    // the parameter fields.
    resolverDefinition.addClassConstants(classBuilder);
    for (SdkParameter parameter : parameters) {
      classBuilder.addField(parameter.generateParameterField().build());
    }
    // The resolver expression is built from the definition here and passed in as the whole body of
    // the build method.
    resolverDefinition.addBuildMethod(classBuilder, resolverDefinition.getResolverExpressionBuilder().build());
    // Lands in src/main/java under the folders of getPackage().
    writeClassToFile(classBuilder.build(), getPackage());
  }
}
