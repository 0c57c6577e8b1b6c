/*
 * Picks the base resolver class for an operation's output type and answers the hooks that decide
 * which overrides and schema files the shared generator emits. buildSuperclass runs from the
 * parent constructor and maps the type to a resolver class. For XML, JSON and custom-schema types
 * it picks the dynamic variant when the run configuration asks for dynamic type resolvers. The
 * other hooks then key off that chosen class: XML resolvers get getQName, custom-schema and file
 * resolvers get getFormat, and only JSON, custom-schema and XML resolvers may write a schema and
 * get getSchemaPath. Class names end in OutputMetadataResolver and never include a part segment.
 */
package com.garletia.connectivity.rest.sdk.templating.sdk.metadata;

import com.garletia.connectivity.rest.commons.api.datasense.metadata.output.BooleanOutputMetadataResolver;
import com.garletia.connectivity.rest.commons.api.datasense.metadata.output.DateOnlyOutputMetadataResolver;
import com.garletia.connectivity.rest.commons.api.datasense.metadata.output.DateTimeOutputMetadataResolver;
import com.garletia.connectivity.rest.commons.api.datasense.metadata.output.FileOutputMetadataResolver;
import com.garletia.connectivity.rest.commons.api.datasense.metadata.output.FromJsonOutputMetadataResolver;
import com.garletia.connectivity.rest.commons.api.datasense.metadata.output.IntegerOutputMetadataResolver;
import com.garletia.connectivity.rest.commons.api.datasense.metadata.output.JsonOutputMetadataResolver;
import com.garletia.connectivity.rest.commons.api.datasense.metadata.output.NumberOutputMetadataResolver;
import com.garletia.connectivity.rest.commons.api.datasense.metadata.output.StringOutputMetadataResolver;
import com.garletia.connectivity.rest.commons.api.datasense.metadata.output.TimeOnlyOutputMetadataResolver;
import com.garletia.connectivity.rest.commons.api.datasense.metadata.output.XmlOutputMetadataResolver;
import com.garletia.connectivity.rest.commons.api.datasense.metadata.output.dynamic.FromJsonOutputDynamicMetadataResolver;
import com.garletia.connectivity.rest.commons.api.datasense.metadata.output.dynamic.JsonOutputDynamicMetadataResolver;
import com.garletia.connectivity.rest.commons.api.datasense.metadata.output.dynamic.XmlOutputDynamicMetadataResolver;
import com.garletia.connectivity.rest.sdk.internal.connectormodel.ConnectorModel;
import com.garletia.connectivity.rest.sdk.internal.connectormodel.ConnectorOperation;
import com.garletia.connectivity.rest.sdk.internal.connectormodel.type.PrimitiveTypeDefinition;
import com.garletia.connectivity.rest.sdk.internal.connectormodel.type.TypeDefinition;
import com.garletia.connectivity.rest.sdk.internal.connectormodel.type.schema.CustomTypeSchema;
import com.garletia.connectivity.rest.sdk.internal.connectormodel.type.schema.JsonTypeSchema;
import com.garletia.connectivity.rest.sdk.internal.connectormodel.type.schema.TypeSchema;
import com.garletia.connectivity.rest.sdk.internal.connectormodel.type.schema.XmlTypeSchema;
import com.garletia.connectivity.rest.sdk.templating.api.RestSdkRunConfiguration;
import com.garletia.connectivity.rest.sdk.templating.exception.TemplatingException;
import com.garletia.connectivity.rest.sdk.templating.sdk.SdkConnector;
import com.garletia.connectivity.rest.sdk.templating.sdk.util.FileGenerationUtil;
import com.garletia.connectivity.rest.sdk.templating.sdk.util.MediaTypeUtil;

import java.nio.file.Path;

public class SdkOutputMetadataResolver extends SdkAbstractStaticMetadataResolver {

  /**
   * Assigned inside buildSuperclass while the parent constructor runs; because the field has no
   * initializer, Java does not reset it after super returns, so the value survives. Stays null for
   * every non-XML type.
   */
  private String qName;

  public SdkOutputMetadataResolver(Path outputDir, ConnectorModel connectorModel, SdkConnector sdkConnector,
                                   ConnectorOperation operation, TypeDefinition typeDefinition, String classNameOverride,
                                   RestSdkRunConfiguration runConfiguration)
      throws TemplatingException {
    // The empty part name makes buildClassName skip the part segment, so the name comes from the
    // operation or the override only.
    super(outputDir, connectorModel, sdkConnector, operation, typeDefinition, FileGenerationUtil.SchemaNameType.OUTPUT, "",
          classNameOverride, runConfiguration);

  }

  @Override
  protected Class<?> buildSuperclass(TypeDefinition typeDefinition) throws TemplatingException {
    TypeSchema typeSchema = typeDefinition.getTypeSchema();

    // Checks run in order and the first match wins. A primitive type is resolved by its kind
    // whatever its schema, an XML schema beats a JSON-compatible media type, and a custom schema
    // with a JSON-compatible media type falls into the JSON branch, not the custom one.
    if (typeDefinition instanceof PrimitiveTypeDefinition) {
      return getPrimitiveMetadataResolverClass((PrimitiveTypeDefinition) typeDefinition);
    } else if (typeSchema instanceof XmlTypeSchema) {
      // Records the schema's element name for getQName; this is the only place qName is set.
      qName = ((XmlTypeSchema) typeDefinition.getTypeSchema()).getElementName();
      return runConfiguration.useDynamicTypeResolvers() ?
          XmlOutputDynamicMetadataResolver.class : XmlOutputMetadataResolver.class;
    } else if ((typeSchema instanceof JsonTypeSchema) || MediaTypeUtil.isJsonCompatibleMediaType(typeDefinition)) {
      return runConfiguration.useDynamicTypeResolvers() ?
          JsonOutputDynamicMetadataResolver.class : JsonOutputMetadataResolver.class;
    } else if (typeSchema instanceof CustomTypeSchema) {
      return runConfiguration.useDynamicTypeResolvers() ?
          FromJsonOutputDynamicMetadataResolver.class : FromJsonOutputMetadataResolver.class;
    } else {
      // Everything else, such as a non-XML, non-JSON schema with a non-JSON media type, falls back
      // to the string resolver. That resolver writes no schema and adds neither getQName nor
      // getFormat.
      return StringOutputMetadataResolver.class;
    }
  }

  /**
   * Maps each primitive kind to its resolver. The four date-time kinds share one resolver, and
   * DATE shares one with DATE_ONLY.
   */
  protected Class<?> getPrimitiveMetadataResolverClass(PrimitiveTypeDefinition primitiveTypeDefinition)
      throws TemplatingException {
    PrimitiveTypeDefinition.PrimitiveType primitiveType = primitiveTypeDefinition.getPrimitiveType();
    if (primitiveType.equals(PrimitiveTypeDefinition.PrimitiveType.NUMBER)) {
      return NumberOutputMetadataResolver.class;
    } else if (primitiveType.equals(PrimitiveTypeDefinition.PrimitiveType.INTEGER)) {
      return IntegerOutputMetadataResolver.class;
    } else if (primitiveType.equals(PrimitiveTypeDefinition.PrimitiveType.STRING)) {
      return StringOutputMetadataResolver.class;
    } else if (primitiveType.equals(PrimitiveTypeDefinition.PrimitiveType.BOOLEAN)) {
      return BooleanOutputMetadataResolver.class;
    } else if (primitiveType.equals(PrimitiveTypeDefinition.PrimitiveType.DATE_TIME) ||
        primitiveType.equals(PrimitiveTypeDefinition.PrimitiveType.DATE_TIME_ONLY) ||
        primitiveType.equals(PrimitiveTypeDefinition.PrimitiveType.ZONED_DATE_TIME) ||
        primitiveType.equals(PrimitiveTypeDefinition.PrimitiveType.LOCAL_DATE_TIME)) {
      return DateTimeOutputMetadataResolver.class;
    } else if (primitiveType.equals(PrimitiveTypeDefinition.PrimitiveType.TIME_ONLY)) {
      return TimeOnlyOutputMetadataResolver.class;
    } else if (primitiveType.equals(PrimitiveTypeDefinition.PrimitiveType.DATE_ONLY) ||
        primitiveType.equals(PrimitiveTypeDefinition.PrimitiveType.DATE)) {
      return DateOnlyOutputMetadataResolver.class;
    } else if (primitiveType.equals(PrimitiveTypeDefinition.PrimitiveType.FILE)) {
      return FileOutputMetadataResolver.class;
    } else {
      // An unmapped kind throws. Since this runs from the parent constructor, the resolver object
      // is never created and the exception reaches whoever constructed it.
      throw new TemplatingException("Primitive type not supported: " + primitiveType.name());
    }
  }

  @Override
  protected String getClassNameSuffix() {
    return "OutputMetadataResolver";
  }

  @Override
  protected boolean requiresQNameMethod() {
    // Compares the chosen class by equals, so only the two XML resolvers get getQName, which are
    // exactly the cases where qName was set.
    return superclass.equals(XmlOutputMetadataResolver.class) || superclass.equals(XmlOutputDynamicMetadataResolver.class);
  }

  @Override
  protected boolean requiresFormatMethod() {
    // File resolvers get getFormat from the media type even though they write no schema; the
    // custom-schema variants get both getFormat and a schema.
    return superclass.equals(FromJsonOutputMetadataResolver.class) || superclass.equals(FileOutputMetadataResolver.class) ||
        superclass.equals(FromJsonOutputDynamicMetadataResolver.class);
  }

  @Override
  protected String getQName() {
    return qName;
  }

  @Override
  protected boolean requiresToWriteSchema() {
    // The six schema-backed resolvers. Primitives, including file, and the string fallback write
    // no schema file, so their classes get no getSchemaPath.
    return superclass.equals(FromJsonOutputMetadataResolver.class) ||
        superclass.equals(JsonOutputMetadataResolver.class) ||
        superclass.equals(XmlOutputMetadataResolver.class) ||
        superclass.equals(FromJsonOutputDynamicMetadataResolver.class) ||
        superclass.equals(JsonOutputDynamicMetadataResolver.class) ||
        superclass.equals(XmlOutputDynamicMetadataResolver.class);
  }
}
