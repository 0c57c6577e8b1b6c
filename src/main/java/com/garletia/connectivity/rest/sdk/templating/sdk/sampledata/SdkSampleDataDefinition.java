/*
 * Turns a sample-data resolver expression into JavaPoet code for a generated sample-data provider
 * class. The constructor resolves the expression to a concrete definition, whether it is given
 * inline or through a reference. That definition feeds the path constant added by
 * addClassConstants and the builder expression from getResolverExpressionBuilder. The expression
 * names that constant rather than inlining the path, so both must go into the same generated
 * class. The trigger flag picks the evaluation context kind, and the paged flag picks the
 * superclass.
 */
package com.garletia.connectivity.rest.sdk.templating.sdk.sampledata;

import com.garletia.connectivity.rest.commons.api.datasense.sampledata.PagedRestSampleDataProvider;
import com.garletia.connectivity.rest.commons.api.datasense.sampledata.RestSampleDataProvider;
import com.garletia.connectivity.rest.commons.internal.model.builder.sampledata.SampleDataResolverDeclarationBuilder;
import com.garletia.connectivity.rest.commons.internal.model.builder.sampledata.SampleDataResolverExpressionBuilder;
import com.garletia.connectivity.rest.commons.internal.model.sampledata.SampleDataResolverDefinition;
import com.garletia.connectivity.rest.sdk.internal.connectormodel.dataexpression.httprequest.HttpRequestBinding;
import com.garletia.connectivity.rest.sdk.internal.connectormodel.generic.Argument;
import com.garletia.connectivity.rest.sdk.internal.connectormodel.parameter.ParameterType;
import com.garletia.connectivity.rest.sdk.internal.connectormodel.resolver.ResolverExpression;
import com.garletia.connectivity.rest.sdk.internal.connectormodel.resolver.ResolverReference;
import com.garletia.connectivity.rest.sdk.internal.connectormodel.sampledata.SampleDataDefinition;
import com.garletia.connectivity.rest.sdk.templating.JavaTemplateEntity;
import com.garletia.connectivity.rest.sdk.templating.sdk.resolver.SdkResolverDefinition;
import com.garletia.connectivity.rest.sdk.templating.sdk.resolver.SdkResolverUtil;
import com.squareup.javapoet.CodeBlock;
import com.squareup.javapoet.MethodSpec;
import com.squareup.javapoet.TypeName;
import com.squareup.javapoet.TypeSpec;

import javax.lang.model.element.Modifier;

import org.apache.commons.lang3.StringUtils;

public class SdkSampleDataDefinition implements SdkResolverDefinition<SampleDataDefinition> {

  /**
   * Name of the generated string constant holding the request path; the emitted code refers to it
   * by name through $L, so addClassConstants must have added it to the class being built.
   */
  public static final String PATH_TEMPLATE_FIELD = "PATH";
  public final static String SAMPLE_DATA_SUFFIX = "SampleDataProvider";

  private final SampleDataDefinition definition;
  private final boolean isTrigger;
  private final boolean isPaged;

  public SdkSampleDataDefinition(ResolverExpression<SampleDataDefinition> resolverExpression,
                                 boolean isTrigger, boolean isPaged) {
    this.definition = buildDefinition(resolverExpression);
    this.isTrigger = isTrigger;
    this.isPaged = isPaged;
  }

  /**
   * Accepts either an inline definition or a reference whose declaration supplies the definition;
   * any other expression type throws, so a constructed instance always has a definition.
   */
  private SampleDataDefinition buildDefinition(ResolverExpression<SampleDataDefinition> resolverExpression) {
    if (resolverExpression instanceof SampleDataDefinition) {
      return (SampleDataDefinition) resolverExpression;
    }
    if (resolverExpression instanceof ResolverReference) {
      final ResolverReference<SampleDataDefinition> sampleDataReference =
          (ResolverReference<SampleDataDefinition>) resolverExpression;
      return sampleDataReference.getDeclaration().getResolverDefinition();
    }
    throw new IllegalArgumentException("Invalid resolverExpression. This is a bug.");
  }

  @Override
  public CodeBlock.Builder getResolverExpressionBuilder() {
    final CodeBlock.Builder codeBlockBuilder = CodeBlock.builder();
    // With method GET this emits builder.definition(definitionBuilder ->
    // definitionBuilder.result(httpRequestBuilder -> httpRequestBuilder.path(PATH).method("GET"),
    // where $S quotes the method; the parentheses left open here are closed further down.
    codeBlockBuilder.add("builder.definition(definitionBuilder -> definitionBuilder.result(httpRequestBuilder -> httpRequestBuilder"
                             + ".path($1L)"
                             + ".method($2S)",
                         PATH_TEMPLATE_FIELD,
                         definition.getResult().getMethod());
    final HttpRequestBinding bindings = definition.getResult().getHttpRequestBinding();
    // Bindings are optional; when absent no .bindings call is emitted, otherwise header, query and
    // URI bindings are appended in that order inside one bindingBuilder lambda.
    if (bindings != null) {
      codeBlockBuilder.add(".bindings(bindingBuilder -> bindingBuilder");
      bindings.getHeader().forEach(binding -> codeBlockBuilder.add(getBindingCode(binding, ParameterType.HEADER)));
      bindings.getQueryParameter().forEach(binding -> codeBlockBuilder.add(getBindingCode(binding, ParameterType.QUERY)));
      bindings.getUriParameter().forEach(binding -> codeBlockBuilder.add(getBindingCode(binding, ParameterType.URI)));
      codeBlockBuilder.add(")");
    }
    // Closes the result(...) call, so the transform below chains onto definitionBuilder rather
    // than onto the request builder.
    codeBlockBuilder.add(")");
    // The transform is emitted only for a non-blank expression, so a null transformation, a null
    // expression or a whitespace-only string all produce no transform call.
    if (needsTransformation()) {
      codeBlockBuilder.add(".transform(t -> t.scriptExpression(expressionBuilder -> expressionBuilder.expression($S)))",
                           getTransformation());
    }
    // Closes the outer builder.definition(...) call opened at the start.
    codeBlockBuilder.add(")");
    return codeBlockBuilder;
  }

  private boolean needsTransformation() {
    return StringUtils.isNotBlank(getTransformation());
  }

  private String getTransformation() {
    // Null-safe: yields null when the definition has no transformation at all.
    return definition.getTransformation() == null ? null : definition.getTransformation().getExpression();
  }

  /**
   * For a binding named id with value vars.x this emits .<method>("id", argumentBuilder ->
   * argumentBuilder.value(expressionBuilder -> expressionBuilder.expression("vars.x"))), where the
   * method name comes from SdkResolverUtil for the parameter type and $S escapes both strings.
   */
  private static CodeBlock getBindingCode(Argument binding, ParameterType parameterType) {
    final CodeBlock.Builder bindingCodeBuilder = CodeBlock.builder();
    bindingCodeBuilder.add(".$1L($2S, argumentBuilder -> argumentBuilder.value(expressionBuilder -> "
                               + "expressionBuilder.expression($3S)))",
                           SdkResolverUtil.getBindingMethod(parameterType),
                           binding.getName(),
                           binding.getValue().getValue());
    return bindingCodeBuilder.build();
  }

  @Override
  public void addClassConstants(TypeSpec.Builder resolverClassBuilder) {
    // Stores the definition's path as the PATH constant that the emitted resolver expression
    // refers to.
    resolverClassBuilder.addField(JavaTemplateEntity.getConstantStringField(PATH_TEMPLATE_FIELD, definition.getResult().getPath()));
  }

  @Override
  public void addBuildMethod(TypeSpec.Builder classBuilder, CodeBlock methodBody) {
    MethodSpec.Builder buildMethodBuilder = MethodSpec.methodBuilder("build")
        .addModifiers(Modifier.PROTECTED)
        .addParameter(TypeName.get(SampleDataResolverExpressionBuilder.class), "builder")
        .addAnnotation(Override.class);
    // addStatement appends the terminating semicolon, so the body must be a single expression with
    // no trailing semicolon of its own.
    buildMethodBuilder.addStatement(methodBody);
    classBuilder.addMethod(buildMethodBuilder.build());
  }

  @Override
  public String getEvaluationContextKind() {
    // Trigger sample data is evaluated in the trigger context; everything else in the operation
    // context.
    return isTrigger ? "trigger" : "operation";
  }

  @Override
  public SampleDataDefinition getDefinition() {
    return definition;
  }

  @Override
  public Class<?> getSdkResolverDefinitionClass() {
    return SampleDataResolverDefinition.class;
  }

  @Override
  public Class<?> getSdkResolverDeclarationBuilderClass() {
    return SampleDataResolverDeclarationBuilder.class;
  }

  public Class<?> getSuperclass() {
    // Paged definitions extend the paged provider base class; all others extend the plain one.
    return isPaged ? PagedRestSampleDataProvider.class : RestSampleDataProvider.class;
  }
}
