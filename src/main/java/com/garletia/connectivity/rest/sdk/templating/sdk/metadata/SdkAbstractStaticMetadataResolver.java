/*
 * Builds the Java source of one metadata resolver class for an operation's type and, when needed,
 * writes the schema file that class points at. The constructor settles everything up front: the
 * superclass chosen by the subclass, whether a resolver is needed at all, the class name, package,
 * category and schema name. It also writes the schema file while constructing. applyTemplates
 * later turns those fields into a JavaPoet class that extends the chosen superclass, adding
 * override methods only where the subclass hooks ask for them. Subclass hooks run inside this
 * constructor, so they can rely on typeDefinition and superclass but not on subclass fields that
 * have initializers.
 */
package com.garletia.connectivity.rest.sdk.templating.sdk.metadata;

import com.garletia.connectivity.rest.sdk.internal.connectormodel.ConnectorModel;
import com.garletia.connectivity.rest.sdk.internal.connectormodel.ConnectorOperation;
import com.garletia.connectivity.rest.sdk.internal.connectormodel.type.EmptyTypeDefinition;
import com.garletia.connectivity.rest.sdk.internal.connectormodel.type.TypeDefinition;
import com.garletia.connectivity.rest.sdk.internal.connectormodel.util.JavaUtils;
import com.garletia.connectivity.rest.sdk.internal.webapi.util.XmlUtils;
import com.garletia.connectivity.rest.sdk.templating.JavaTemplateEntity;
import com.garletia.connectivity.rest.sdk.templating.api.RestSdkRunConfiguration;
import com.garletia.connectivity.rest.sdk.templating.exception.TemplatingException;
import com.garletia.connectivity.rest.sdk.templating.sdk.SdkConnector;
import com.garletia.connectivity.rest.sdk.templating.sdk.util.FileGenerationUtil;
import com.squareup.javapoet.CodeBlock;
import com.squareup.javapoet.MethodSpec;
import com.squareup.javapoet.TypeName;
import com.squareup.javapoet.TypeSpec;

import java.nio.file.Path;

import static javax.lang.model.element.Modifier.PUBLIC;

import org.apache.commons.lang3.StringUtils;
import org.mule.metadata.api.model.MetadataFormat;

public abstract class SdkAbstractStaticMetadataResolver extends JavaTemplateEntity {

  private final TypeDefinition typeDefinition;
  private static final String GET_SCHEMA_PATH_METHOD_NAME = "getSchemaPath";
  private static final String GET_CATEGORY_NAME_METHOD_NAME = "getCategoryName";
  private static final String GET_QNAME_METHOD_NAME = "getQName";
  private static final String GET_FORMAT_METHOD_NAME = "getFormat";
  /**
   * True for any non-empty type unless a subclass overrides buildRequiresMetadataResolver; when
   * false no class is generated and no schema file is written.
   */
  private final boolean requiresMetadataResolver;
  /**
   * Decided by the subclass from the chosen superclass; it controls both writing the schema file
   * and adding getSchemaPath to the generated class.
   */
  private final boolean requiresToWriteSchema;
  private static final String SCHEMAS_FOLDER = "schemas";
  private String schemaName;
  /**
   * Holds "/schemas/" plus the schema name, and stays null unless the schema file was actually
   * written in the constructor.
   */
  private String schemaPath;
  private String className;
  private String javaPackage;
  private String categoryName;
  /**
   * Set once in the constructor; subclass hooks compare it against resolver classes to decide
   * which methods and files are produced.
   */
  protected Class<?> superclass;

  public SdkAbstractStaticMetadataResolver(Path outputDir, ConnectorModel connectorModel, SdkConnector sdkConnector,
                                           ConnectorOperation operation, TypeDefinition typeDefinition,
                                           FileGenerationUtil.SchemaNameType schemaNameType, String partName,
                                           String classNameOverride, RestSdkRunConfiguration runConfiguration)
      throws TemplatingException {
    super(outputDir, connectorModel, runConfiguration);
    this.typeDefinition = typeDefinition;
    // Assigned before the flags because the requiresToWriteSchema call below and the later method
    // hooks all read superclass.
    this.superclass = buildSuperclass(typeDefinition);
    this.requiresMetadataResolver = buildRequiresMetadataResolver();
    this.requiresToWriteSchema = requiresToWriteSchema();
    // Schema files go in a schemas folder under the connector's resources path, and the same
    // folder name forms the path that the generated class returns.
    Path schemaOutputDir = sdkConnector.getResourcesPath().resolve(SCHEMAS_FOLDER);
    // Class name, package and category are set for every type that needs a resolver, with or
    // without a schema. They stay null only when the type is empty, and
    // generateMetadataResolverClass is then never reached.
    if (this.requiresMetadataResolver) {
      this.className = buildClassName(operation, partName, classNameOverride);
      this.javaPackage = buildPackage(connectorModel);
      this.categoryName = buildCategoryName(operation);
    }
    // The schema name is reserved in the connector's shared name set whenever the schema kind
    // supports generation, even if no resolver class is produced.
    if (FileGenerationUtil.supportsSchemaGeneration(typeDefinition.getTypeSchema())) {
      this.schemaName = FileGenerationUtil.generateSchemaName(typeDefinition.getTypeSchema(), operation,
                                                              schemaNameType, partName, schemaOutputDir,
                                                              sdkConnector.getTypeSchemaNames());
      if (this.requiresMetadataResolver) {
        if (this.requiresToWriteSchema) {
          FileGenerationUtil.writeSchema(typeDefinition.getTypeSchema(), schemaOutputDir, this.schemaName);
          // A schema named N becomes the path "/schemas/N", which the generated getSchemaPath
          // returns.
          this.schemaPath = "/" + SCHEMAS_FOLDER + "/" + this.schemaName;
        }
      }
    }
  }

  protected abstract Class<?> buildSuperclass(TypeDefinition typeDefinition) throws TemplatingException;

  protected abstract String getClassNameSuffix();

  /**
   * Without an override, the name joins the upper-camel operation internal name, the upper-camel
   * part name if one is given, and the subclass suffix. A blank part name (null, empty or
   * whitespace) adds nothing. A non-blank override replaces both the operation and the part name
   * but still gets the suffix.
   */
  private String buildClassName(ConnectorOperation operation, String partName, String classNameOverride) {
    if (StringUtils.isBlank(classNameOverride)) {
      return JavaUtils.getJavaUpperCamelNameFromXml(operation.getInternalName()) +
          (StringUtils.isNotBlank(partName) ? (JavaUtils.getJavaUpperCamelNameFromXml(XmlUtils
              .getXmlName(partName))) : "") + getClassNameSuffix();
    } else {
      return JavaUtils.getJavaUpperCamelNameFromXml(XmlUtils.getXmlName(classNameOverride)) + getClassNameSuffix();
    }
  }

  /**
   * Plain concatenation: internal name get-user gives get-user-type-resolver, so every resolver
   * built for the same operation gets the same category.
   */
  private static String buildCategoryName(ConnectorOperation operation) {
    return operation.getInternalName() + "-type-resolver";
  }

  /**
   * Base package com.acme gives com.acme.internal.metadata.
   */
  private String buildPackage(ConnectorModel connectorModel) {
    return connectorModel.getBasePackage() + ".internal.metadata";
  }

  /**
   * Returns null when requiresMetadataResolver is false, because the constructor never sets the
   * name in that case; the same holds for getPackage.
   */
  public String getClassName() {
    return className;
  }

  public String getPackage() {
    return javaPackage;
  }

  @Override
  public void applyTemplates() throws TemplatingException {
    // Empty types produce no class, which keeps the null className and package from reaching
    // JavaPoet.
    if (requiresMetadataResolver) {
      generateMetadataResolverClass();
    }
  }

  private void generateMetadataResolverClass() throws TemplatingException {
    TypeSpec.Builder typeResolverClassBuilder = TypeSpec.classBuilder(className)
        .addModifiers(PUBLIC).superclass(superclass);
    if (requiresToWriteSchema) {
      addGetSchemaPathMethod(typeResolverClassBuilder);
    }
    if (requiresCategoryNameMethod()) {
      addGetCategoryNameMethod(typeResolverClassBuilder);
    }
    if (requiresQNameMethod()) {
      addGetQNameMethod(typeResolverClassBuilder);
    }
    if (requiresFormatMethod()) {
      addFormatMethod(typeResolverClassBuilder);
    }
    writeClassToFile(typeResolverClassBuilder.build(), javaPackage);
  }

  private void addFormatMethod(TypeSpec.Builder typeResolverClassBuilder) {
    // $1T and $2S are indexed arguments, so the one media type string fills all three constructor
    // arguments: application/json yields new MetadataFormat("application/json",
    // "application/json", "application/json").
    CodeBlock methodBody = CodeBlock.builder()
        .addStatement("return new $1T($2S, $2S, $2S)", MetadataFormat.class,
                      typeDefinition.getMediaType().getType() + "/" + typeDefinition.getMediaType().getSubtype()).
            build();

    MethodSpec formatMethod = MethodSpec.methodBuilder(GET_FORMAT_METHOD_NAME)
        .returns(TypeName.get(MetadataFormat.class))
        .addModifiers(PUBLIC)
        .addAnnotation(Override.class).addCode(methodBody).build();
    typeResolverClassBuilder.addMethod(formatMethod);
  }

  private void addGetSchemaPathMethod(TypeSpec.Builder typeResolverClassBuilder) {
    // $S emits the value as a quoted Java string literal, so a null schemaPath would be written as
    // the literal null.
    CodeBlock methodBody = CodeBlock.builder().addStatement("return $S", schemaPath).build();

    MethodSpec getSchemaPathMethod = MethodSpec.methodBuilder(GET_SCHEMA_PATH_METHOD_NAME).returns(TypeName.get(String.class))
        .addModifiers(PUBLIC)
        .addAnnotation(Override.class).addCode(methodBody).build();
    typeResolverClassBuilder.addMethod(getSchemaPathMethod);
  }

  private void addGetCategoryNameMethod(TypeSpec.Builder typeResolverClassBuilder) {
    CodeBlock methodBody = CodeBlock.builder().addStatement("return $S", categoryName).build();

    MethodSpec getCategoryNameMethod = MethodSpec.methodBuilder(GET_CATEGORY_NAME_METHOD_NAME).returns(TypeName.get(String.class))
        .addModifiers(PUBLIC)
        .addAnnotation(Override.class).addCode(methodBody).build();
    typeResolverClassBuilder.addMethod(getCategoryNameMethod);
  }

  private void addGetQNameMethod(TypeSpec.Builder typeResolverClassBuilder) {
    CodeBlock methodBody = CodeBlock.builder().addStatement("return $S", getQName()).build();

    MethodSpec getQNameMethod = MethodSpec.methodBuilder(GET_QNAME_METHOD_NAME).returns(TypeName.get(String.class))
        .addModifiers(PUBLIC)
        .addAnnotation(Override.class).addCode(methodBody).build();
    typeResolverClassBuilder.addMethod(getQNameMethod);
  }

  /**
   * The default adds getCategoryName to every generated class; a subclass overrides this to leave
   * it out.
   */
  protected boolean requiresCategoryNameMethod() {
    return true;
  }

  protected abstract boolean requiresQNameMethod();

  protected abstract boolean requiresFormatMethod();

  protected abstract String getQName();

  /**
   * Called from the constructor, so an override must not depend on subclass fields that have
   * initializers, since those are not yet assigned at that point.
   */
  protected boolean buildRequiresMetadataResolver() {
    return !(typeDefinition instanceof EmptyTypeDefinition);
  }

  public boolean getRequiresMetadataResolver() {
    return requiresMetadataResolver;
  }

  /**
   * Called from the constructor after superclass is set, so implementations may inspect
   * superclass.
   */
  protected abstract boolean requiresToWriteSchema();

  /**
   * Set whenever the schema kind supports generation, even for resolvers that write no file; null
   * otherwise.
   */
  public String getSchemaName() {
    return schemaName;
  }

  public TypeDefinition getTypeDefinition() {
    return typeDefinition;
  }

}
