/*
 * Generates, with JavaPoet, the Java source of a polling source class for one connector trigger,
 * written as a subclass of RestPollingSource. The constructor turns every trigger parameter into
 * an SdkParameter and builds an output metadata resolver. applyTemplates then writes the trigger
 * class, followed by the resolver and the sample data provider when they exist. The generated
 * class holds string constants for the path and the trigger expressions, and passes four of those
 * constants to its superclass constructor. It overrides methods that return the watermark type,
 * the path, a request builder, the parameter bindings, the parameter values and the request body
 * data type. sdkSampleDataProvider is only assigned while the class is generated, so that
 * generation must run before the provider is used.
 */
package com.garletia.connectivity.rest.sdk.templating.sdk;

import static javax.ws.rs.core.MediaType.APPLICATION_JSON_TYPE;
import static javax.ws.rs.core.MediaType.APPLICATION_XML_TYPE;
import static javax.ws.rs.core.MediaType.TEXT_PLAIN_TYPE;

import com.garletia.connectivity.rest.commons.api.source.RequestParameterBinding;
import com.garletia.connectivity.rest.commons.api.source.RestPollingSource;
import com.garletia.connectivity.rest.commons.internal.util.RestRequestBuilder;
import com.garletia.connectivity.rest.commons.internal.util.RestSdkUtils;
import com.garletia.connectivity.rest.sdk.internal.connectormodel.ConnectorModel;
import com.garletia.connectivity.rest.sdk.internal.connectormodel.generic.ParameterDataType;
import com.garletia.connectivity.rest.sdk.internal.connectormodel.parameter.Parameter;
import com.garletia.connectivity.rest.sdk.internal.connectormodel.parameter.ParameterType;
import com.garletia.connectivity.rest.sdk.internal.connectormodel.resolver.ResolverReference;
import com.garletia.connectivity.rest.sdk.internal.connectormodel.sampledata.SampleDataDefinition;
import com.garletia.connectivity.rest.sdk.internal.connectormodel.trigger.ParameterBinding;
import com.garletia.connectivity.rest.sdk.internal.connectormodel.trigger.Trigger;
import com.garletia.connectivity.rest.sdk.internal.connectormodel.trigger.TriggerParameter;
import com.garletia.connectivity.rest.sdk.internal.connectormodel.type.PrimitiveTypeDefinition;
import com.garletia.connectivity.rest.sdk.internal.connectormodel.type.TypeDefinition;
import com.garletia.connectivity.rest.sdk.internal.connectormodel.util.JavaUtils;
import com.garletia.connectivity.rest.sdk.templating.JavaTemplateEntity;
import com.garletia.connectivity.rest.sdk.templating.api.RestSdkRunConfiguration;
import com.garletia.connectivity.rest.sdk.templating.exception.TemplatingException;
import com.garletia.connectivity.rest.sdk.templating.sdk.metadata.SdkTriggerOutputMetadataResolver;
import com.garletia.connectivity.rest.sdk.templating.sdk.parameter.SdkParameter;
import com.garletia.connectivity.rest.sdk.templating.sdk.resolver.AbstractSdkResolverProvider;
import com.garletia.connectivity.rest.sdk.templating.sdk.sampledata.SdkSampleDataDefinition;
import com.garletia.connectivity.rest.sdk.templating.sdk.sampledata.SdkSampleDataInline;
import com.garletia.connectivity.rest.sdk.templating.sdk.sampledata.SdkSampleDataReference;
import com.squareup.javapoet.AnnotationSpec;
import com.squareup.javapoet.ClassName;
import com.squareup.javapoet.JavaFile;
import com.squareup.javapoet.MethodSpec;
import com.squareup.javapoet.ParameterizedTypeName;
import com.squareup.javapoet.TypeSpec;
import com.squareup.javapoet.WildcardTypeName;

import java.nio.file.Path;
import java.util.LinkedList;
import java.util.List;
import java.util.stream.Collectors;

import javax.lang.model.element.Modifier;

import org.mule.runtime.api.metadata.DataType;
import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.api.util.MultiMap;
import org.mule.runtime.extension.api.annotation.metadata.MetadataScope;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.http.api.HttpConstants;
import org.mule.sdk.api.annotation.data.sample.SampleData;

public class SdkTrigger extends JavaTemplateEntity {


  /**
   * Names of the static String constants emitted into the generated class. The generated
   * constructor and getPathTemplate refer to these constants by name, so a name here must match on
   * both sides.
   */
  private static final String PATH_TEMPLATE_FIELD = "PATH_TEMPLATE";
  private static final String ITEMS_EXPRESSION_FIELD = "ITEMS_EXPRESSION";
  private static final String WATERMARK_EXPRESSION_FIELD = "WATERMARK_EXPRESSION";
  private static final String IDENTITY_EXPRESSION_FIELD = "IDENTITY_EXPRESSION";
  private static final String REQUEST_BODY_EXPRESSION_FIELD = "REQUEST_BODY_EXPRESSION";


  private static final String WATERMARK_DATA_TYPE_METHOD = "getWatermarkDataType";
  private static final String GET_PATH_TEMPLATE_METHOD = "getPathTemplate";
  private static final String GET_REQUEST_BUILDER_METHOD = "getRequestBuilder";
  private static final String GET_PARAMETER_BINDING_METHOD = "getParameterBinding";
  private static final String GET_PARAMETER_VALUES_METHOD = "getParameterValues";
  private static final String GET_REQUEST_BODY_DATA_TYPE_METHOD = "getRequestBodyDataType";

  /**
   * Local variable and helper names used inside generated method bodies. getTypedValueOrNull is
   * reachable unqualified only because generateTriggerClass adds a static import of it from
   * RestSdkUtils.
   */
  private static final String PARAMETER_BINDING_LOCAL_VARIABLE = "parameterBinding";
  private static final String ADD_URI_BINDING_METHOD = "addUriParamBinding";
  private static final String ADD_QUERY_BINDING_METHOD = "addQueryParamBinding";
  private static final String ADD_HEADER_BINDING_METHOD = "addHeaderBinding";
  private static final String PARAMETER_VALUES_LOCAL_VARIABLE = "parameterValues";
  private static final String GET_TYPED_VALUE_OR_NULL_METHOD = "getTypedValueOrNull";

  /**
   * Names of constants on the runtime DataType class. They are emitted verbatim as DataType.<name>
   * in the generated getRequestBodyDataType.
   */
  private static final String XML_STRING_DATA_TYPE = "XML_STRING";
  private static final String JSON_STRING_DATA_TYPE = "JSON_STRING";
  private static final String TEXT_STRING_DATA_TYPE = "TEXT_STRING";

  private final SdkConnector sdkConnector;
  private final Trigger trigger;
  private final SdkTriggerOutputMetadataResolver outputMetadataResolver;
  private final List<SdkParameter> sdkParameters;
  /**
   * Not final: it is null until generateTriggerClass assigns it, and it stays null when the
   * trigger's sample data is neither an inline definition nor a resolver reference.
   */
  private AbstractSdkResolverProvider sdkSampleDataProvider;

  /**
   * trigger and sdkConnector must be assigned before the builders run. buildSdkParameters reads
   * both fields, directly and through getJavaClassName.
   */
  public SdkTrigger(Path outputDir, ConnectorModel connectorModel, SdkConnector sdkConnector,
                    Trigger trigger, RestSdkRunConfiguration runConfiguration) throws TemplatingException {
    super(outputDir, connectorModel, runConfiguration);
    this.sdkConnector = sdkConnector;
    this.trigger = trigger;
    this.outputMetadataResolver = buildOutputMetadataResolver(outputDir, connectorModel, sdkConnector, trigger, runConfiguration);
    this.sdkParameters = buildSdkParameters();
  }

  /**
   * Produces one SdkParameter per trigger parameter, in the trigger's order. That order also
   * decides the order of the generated fields and of the put calls in getParameterValues.
   */
  private List<SdkParameter> buildSdkParameters() {
    return trigger.getParameters().stream()
        .map(this::buildSdkParameter)
        .collect(Collectors.toList());
  }

  /**
   * Every trigger parameter becomes a Parameter of type TRIGGER, and the fixed arguments after the
   * description are the same for all of them. Passing this and the generated class name ties the
   * parameter field to the trigger class.
   */
  private SdkParameter buildSdkParameter(TriggerParameter triggerParameter) {
    Parameter parameter = new Parameter(triggerParameter.getDisplayName(), triggerParameter.getExternalName(),
        ParameterType.TRIGGER, getTypeDefinition(triggerParameter.getParameterType()), triggerParameter.getDescription(),
        true, null, false, null, new LinkedList<>());
    return new SdkParameter(outputDir, connectorModel, sdkConnector, getJavaClassName(), parameter, this,
        runConfiguration);
  }

  /**
   * Maps each supported ParameterDataType onto the primitive type of the same name. Any other
   * value throws IllegalArgumentException, which propagates out of the constructor through
   * buildSdkParameters.
   */
  private TypeDefinition getTypeDefinition(ParameterDataType parameterDataType) {
    PrimitiveTypeDefinition.PrimitiveType primitiveType;
    switch (parameterDataType) {
      case NUMBER:
        primitiveType = PrimitiveTypeDefinition.PrimitiveType.NUMBER;
        break;
      case INTEGER:
        primitiveType = PrimitiveTypeDefinition.PrimitiveType.INTEGER;
        break;
      case STRING:
        primitiveType = PrimitiveTypeDefinition.PrimitiveType.STRING;
        break;
      case BOOLEAN:
        primitiveType = PrimitiveTypeDefinition.PrimitiveType.BOOLEAN;
        break;
      case LOCAL_DATE_TIME:
        primitiveType = PrimitiveTypeDefinition.PrimitiveType.LOCAL_DATE_TIME;
        break;
      case ZONED_DATE_TIME:
        primitiveType = PrimitiveTypeDefinition.PrimitiveType.ZONED_DATE_TIME;
        break;
      default:
        throw new IllegalArgumentException("Parameter type not suppoerted. This is a bug.");
    }
    return TypeDefinition.simplePrimitiveType(primitiveType);
  }

  /**
   * The resolver is built from the trigger's operation, output type and name. It is written
   * separately by applyTemplates, and the class only references it.
   */
  private SdkTriggerOutputMetadataResolver buildOutputMetadataResolver(Path outputDir, ConnectorModel connectorModel,
                                                                       SdkConnector sdkConnector, Trigger trigger,
                                                                       RestSdkRunConfiguration runConfiguration)
      throws TemplatingException {
    return new SdkTriggerOutputMetadataResolver(outputDir, connectorModel, sdkConnector, trigger.getOperation(),
        trigger.getTriggerOutputType(), trigger.getName(), runConfiguration);
  }

  /**
   * For example, a base package of "com.acme" gives "com.acme.internal.source".
   */
  public String getPackage() {
    return connectorModel.getBasePackage() + ".internal.source";
  }

  /**
   * The same name is handed to every SdkParameter and to the sample data provider, so all of them
   * agree on which class they belong to.
   */
  public String getJavaClassName() {
    return JavaUtils.getJavaUpperCamelNameFromXml(trigger.getInternalName()) + "Trigger";
  }

  /**
   * Assembles the whole class, which includes calling every generate* method and adding the
   * constants and parameter fields. It then adds the optional annotations and writes the file.
   */
  private void generateTriggerClass() throws TemplatingException {
    final TypeSpec.Builder triggerClassBuilder = TypeSpec.classBuilder(getJavaClassName())
        .addModifiers(Modifier.PUBLIC)
        .superclass(RestPollingSource.class)
        .addAnnotation(generateMediaTypeAnnotation())
        .addMethod(generateConstructor())
        .addMethod(generateWatermarkDataTypeMethod())
        .addMethod(generateGetPathTemplateMethod())
        .addMethod(generateGetRequestBuilderMethod())
        .addMethod(generateGetParameterBindingMethod())
        .addMethod(generateGetParameterValuesMethod())
        .addMethod(generateGetRequestBodyDataTypeMethod());

    addClassConstants(triggerClassBuilder);
    addParameters(triggerClassBuilder);

    // Assigning the field here is what lets applyTemplates write the provider afterwards. If this
    // step is skipped, no sample data class is generated.
    sdkSampleDataProvider = buildSampleData();
    if (sdkSampleDataProvider != null) {
      addSampleDataAnnotation(triggerClassBuilder);
    }

    // The MetadataScope annotation is added only when a resolver exists and reports that it needs
    // one. Otherwise the class carries no output resolver reference.
    if (outputMetadataResolver != null) {
      if (outputMetadataResolver.getRequiresMetadataResolver()) {
        triggerClassBuilder.addAnnotation(getMetadataScopeAnnotation());
      }
    }

    final JavaFile.Builder javaFileBuilder = getJavaFileBuilderForClass(triggerClassBuilder.build(), getPackage());
    // Needed because the generated getParameterValues calls getTypedValueOrNull without a class
    // qualifier.
    javaFileBuilder.addStaticImport(RestSdkUtils.class, GET_TYPED_VALUE_OR_NULL_METHOD);

    writeJavaFile(javaFileBuilder.build());
  }


  /**
   * The annotation value is the trigger output type's media type, emitted as a quoted string
   * literal.
   */
  private AnnotationSpec generateMediaTypeAnnotation() {
    return AnnotationSpec.builder(MediaType.class)
        .addMember("value", "$S", trigger.getTriggerOutputType().getMediaType())
        .build();
  }

  /**
   * References the resolver class by its package and class name. That class itself is produced by
   * outputMetadataResolver.applyTemplates.
   */
  private AnnotationSpec getMetadataScopeAnnotation() {
    return AnnotationSpec.builder(MetadataScope.class)
        .addMember("outputResolver", "$T.class",
            ClassName.get(outputMetadataResolver.getPackage(), outputMetadataResolver.getClassName()))
        .build();
  }

  private AbstractSdkResolverProvider buildSampleData() {
    if (trigger.getSampleData() instanceof SampleDataDefinition) {
      return new SdkSampleDataInline(outputDir, connectorModel, getJavaClassName(), sdkParameters,
          new SdkSampleDataDefinition(trigger.getSampleData(), true, false),
          runConfiguration);
    } else if (trigger.getSampleData() instanceof ResolverReference) {
      return new SdkSampleDataReference(outputDir, connectorModel, sdkConnector, getJavaClassName(),
          sdkParameters, (ResolverReference) trigger.getSampleData(),
          new SdkSampleDataDefinition(trigger.getSampleData(), true, false),
          runConfiguration);
    }
    return null;
  }

  /**
   * The annotation value is the provider's class literal, built from the provider's package and
   * class name.
   */
  private void addSampleDataAnnotation(TypeSpec.Builder triggerClassBuilder) {
    if (sdkSampleDataProvider != null) {
      AnnotationSpec sampleDataAnnotation = AnnotationSpec.builder(SampleData.class)
          .addMember("value", "$T.class",
              ClassName.get(sdkSampleDataProvider.getPackage(), sdkSampleDataProvider.getJavaClassName()))
          .build();
      triggerClassBuilder.addAnnotation(sampleDataAnnotation);
    }
  }

  /**
   * For a JSON or unspecified input, the emitted body is return DataType.JSON_STRING.
   */
  private MethodSpec generateGetRequestBodyDataTypeMethod() {
    final MethodSpec.Builder methodBuilder = MethodSpec.methodBuilder(GET_REQUEST_BODY_DATA_TYPE_METHOD)
        .addModifiers(Modifier.PROTECTED)
        .returns(DataType.class)
        .addAnnotation(Override.class);

    methodBuilder.addStatement("return $T.$L", DataType.class, getRequestBodyDataType());

    return methodBuilder.build();
  }

  private String getRequestBodyDataType() {
    final TypeDefinition inputMetadata = trigger.getOperation().getInputMetadata();
    if (inputMetadata == null || inputMetadata.getMediaType() == null) {
      return JSON_STRING_DATA_TYPE;
    }

    if (inputMetadata.getMediaType().isCompatible(APPLICATION_JSON_TYPE)) {
      return JSON_STRING_DATA_TYPE;
    } else if (inputMetadata.getMediaType().isCompatible(APPLICATION_XML_TYPE)) {
      return XML_STRING_DATA_TYPE;
    } else if (inputMetadata.getMediaType().isCompatible(TEXT_PLAIN_TYPE)) {
      return TEXT_STRING_DATA_TYPE;
    } else {
      return JSON_STRING_DATA_TYPE;
    }
  }

  /**
   * Adds one field per SdkParameter, in the same order as sdkParameters.
   */
  private void addParameters(TypeSpec.Builder triggerClassBuilder) {
    for (SdkParameter sdkParameter : sdkParameters) {
      triggerClassBuilder.addField(sdkParameter.generateParameterField().build());
    }
  }

  /**
   * The path template comes from the trigger's operation, and the four expressions come from the
   * trigger itself.
   */
  private void addClassConstants(TypeSpec.Builder triggerClassBuilder) {
    triggerClassBuilder
        .addField(getConstantStringField(PATH_TEMPLATE_FIELD, trigger.getOperation().getPath()))
        .addField(getConstantStringField(ITEMS_EXPRESSION_FIELD, trigger.getItemsExpression()))
        .addField(getConstantStringField(WATERMARK_EXPRESSION_FIELD, trigger.getWatermarkExpression()))
        .addField(getConstantStringField(IDENTITY_EXPRESSION_FIELD, trigger.getIdentityExpression()))
        .addField(getConstantStringField(REQUEST_BODY_EXPRESSION_FIELD, trigger.getRequestBodyExpression()));
  }

  /**
   * $L inserts the constant names rather than their values, so the emitted call is
   * super(ITEMS_EXPRESSION, WATERMARK_EXPRESSION, IDENTITY_EXPRESSION, REQUEST_BODY_EXPRESSION).
   * It relies on addClassConstants declaring those fields, in the order the superclass constructor
   * expects.
   */
  private MethodSpec generateConstructor() {
    final MethodSpec.Builder constructorBuilder = MethodSpec.constructorBuilder()
        .addModifiers(Modifier.PUBLIC);
    constructorBuilder.addStatement("super($L, $L, $L, $L)", ITEMS_EXPRESSION_FIELD,
        WATERMARK_EXPRESSION_FIELD, IDENTITY_EXPRESSION_FIELD, REQUEST_BODY_EXPRESSION_FIELD);
    return constructorBuilder.build();
  }

  private MethodSpec generateWatermarkDataTypeMethod() {
    final MethodSpec.Builder methodBuilder = MethodSpec.methodBuilder(WATERMARK_DATA_TYPE_METHOD)
        .addModifiers(Modifier.PROTECTED)
        .returns(DataType.class)
        .addAnnotation(Override.class);
    // Emits return DataType.fromType(X.class), where X is the Java type that getJavaType resolves
    // for the trigger's watermark type.
    methodBuilder.addStatement("return $T.fromType($T.class)", DataType.class,
        getJavaType(trigger.getWatermarkType()));
    return methodBuilder.build();
  }

  private MethodSpec generateGetPathTemplateMethod() {
    final MethodSpec.Builder methodBuilder = MethodSpec.methodBuilder(GET_PATH_TEMPLATE_METHOD)
        .addModifiers(Modifier.PROTECTED)
        .returns(String.class)
        .addAnnotation(Override.class);
    methodBuilder.addStatement("return $L", PATH_TEMPLATE_FIELD);
    return methodBuilder.build();
  }

  /**
   * The generated body reads connection, which the generated class does not declare, so it has to
   * be inherited from RestPollingSource.
   */
  private MethodSpec generateGetRequestBuilderMethod() {
    final MethodSpec.Builder methodBuilder = MethodSpec.methodBuilder(GET_REQUEST_BUILDER_METHOD)
        .addModifiers(Modifier.PROTECTED)
        .returns(RestRequestBuilder.class)
        .addAnnotation(Override.class)
        .addParameter(String.class, "path");
    // toUpperCase turns an HTTP method such as "get" into HttpConstants.Method.GET. A method name
    // with no matching enum constant leaves generated code that will not compile.
    methodBuilder
        .addStatement("return new $T(connection.getBaseUri(), path, $T.$L)", RestRequestBuilder.class,
            HttpConstants.Method.class, trigger.getOperation().getHttpMethod().toUpperCase());
    return methodBuilder.build();
  }

  private MethodSpec generateGetParameterBindingMethod() {
    final MethodSpec.Builder methodBuilder = MethodSpec.methodBuilder(GET_PARAMETER_BINDING_METHOD)
        .addModifiers(Modifier.PROTECTED)
        .returns(RequestParameterBinding.class)
        .addAnnotation(Override.class);

    // $1T is used twice, so a single argument supplies both the declared type and the constructor.
    methodBuilder.addStatement("$1T $2L = new $1T()", RequestParameterBinding.class,
        PARAMETER_BINDING_LOCAL_VARIABLE);

    // When there are no bindings, the generated method simply returns an empty
    // RequestParameterBinding.
    if (trigger.getParameterBindings() != null) {
      for (ParameterBinding binding : trigger.getParameterBindings()) {
        // $S quotes both values as string literals. For example, a QUERY binding named since with
        // expression E emits parameterBinding.addQueryParamBinding("since", "E").
        methodBuilder.addStatement("$L.$L($S, $S)", PARAMETER_BINDING_LOCAL_VARIABLE,
            getParameterBindingAddMethodName(binding), binding.getName(), binding.getExpression());
      }
    }

    methodBuilder.addStatement("return $1L", PARAMETER_BINDING_LOCAL_VARIABLE);

    return methodBuilder.build();
  }

  /**
   * Chooses the RequestParameterBinding adder that matches the binding's parameter type. Any type
   * other than QUERY, HEADER or URI stops generation with IllegalArgumentException.
   */
  private String getParameterBindingAddMethodName(ParameterBinding binding) {
    switch (binding.getParameterType()) {
      case QUERY:
        return ADD_QUERY_BINDING_METHOD;
      case HEADER:
        return ADD_HEADER_BINDING_METHOD;
      case URI:
        return ADD_URI_BINDING_METHOD;
      default:
        throw new IllegalArgumentException("Parameter type not supported: " + binding.getParameterType());
    }
  }

  /**
   * The generated body maps each parameter's external name to getTypedValueOrNull applied to the
   * parameter's field, one put per parameter.
   */
  private MethodSpec generateGetParameterValuesMethod() {
    final MethodSpec.Builder methodBuilder = MethodSpec.methodBuilder(GET_PARAMETER_VALUES_METHOD)
        .addModifiers(Modifier.PROTECTED)
        .returns(getParameterValuesMultiMapType())
        .addAnnotation(Override.class);

    methodBuilder.addStatement("final $T $L = new $T<>()", getParameterValuesMultiMapType(),
        PARAMETER_VALUES_LOCAL_VARIABLE, MultiMap.class);

    for (SdkParameter sdkParameter : sdkParameters) {
      methodBuilder.addStatement("$L.put($S, $L($L))", PARAMETER_VALUES_LOCAL_VARIABLE, sdkParameter.getExternalName(),
          GET_TYPED_VALUE_OR_NULL_METHOD, sdkParameter.getJavaName());
    }

    methodBuilder.addStatement("return $L", PARAMETER_VALUES_LOCAL_VARIABLE);
    return methodBuilder.build();
  }

  /**
   * Builds MultiMap<String, TypedValue<?>>. The local variable declaration reuses it, with the
   * diamond on MultiMap for the instantiation.
   */
  private ParameterizedTypeName getParameterValuesMultiMapType() {
    ParameterizedTypeName wildcardTypedValueType = ParameterizedTypeName.get(ClassName.get(TypedValue.class),
        WildcardTypeName.subtypeOf(Object.class));
    return ParameterizedTypeName.get(
        ClassName.get(MultiMap.class),
        ClassName.get(String.class),
        wildcardTypedValueType
    );
  }

  /**
   * generateTriggerClass must run first, because it is what assigns sdkSampleDataProvider. If the
   * order were swapped, the provider check would always see null and its class would never be
   * written.
   */
  @Override
  public void applyTemplates() throws TemplatingException {
    generateTriggerClass();
    if (outputMetadataResolver != null) {
      outputMetadataResolver.applyTemplates();
    }
    if (sdkSampleDataProvider != null) {
      sdkSampleDataProvider.applyTemplates();
    }
  }
}
