/*
 * Base of the Java-source generators: each holds the output folder, the connector model and the
 * run options. Subclasses build a JavaPoet TypeSpec in applyTemplates and hand it to
 * writeClassToFile, which wraps it in a JavaFile for its package and writes it under the output
 * folder's src/main/java. getJavaType gives the class to use for a parameter data type.
 */
package com.garletia.connectivity.rest.sdk.templating;

import com.garletia.connectivity.rest.sdk.internal.connectormodel.ConnectorModel;
import com.garletia.connectivity.rest.sdk.internal.connectormodel.generic.ParameterDataType;
import com.garletia.connectivity.rest.sdk.templating.api.RestSdkRunConfiguration;
import com.garletia.connectivity.rest.sdk.templating.exception.TemplatingException;
import com.squareup.javapoet.ClassName;
import com.squareup.javapoet.FieldSpec;
import com.squareup.javapoet.JavaFile;
import com.squareup.javapoet.TypeName;
import com.squareup.javapoet.TypeSpec;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Path;
import java.time.LocalDateTime;
import java.time.ZonedDateTime;

import static javax.lang.model.element.Modifier.FINAL;
import static javax.lang.model.element.Modifier.PRIVATE;
import static javax.lang.model.element.Modifier.STATIC;

/**
 * Base of every generator of Java sources for a connector. Sources are written under the output
 * folder's src/main/java, in the folders of their package.
 */
public abstract class JavaTemplateEntity {

  /**
   * Root of the generated project; writeJavaFile adds src/main/java below it.
   */
  protected final Path outputDir;
  protected final ConnectorModel connectorModel;
  protected final RestSdkRunConfiguration runConfiguration;

  public JavaTemplateEntity(Path outputDir, ConnectorModel connectorModel, RestSdkRunConfiguration runConfiguration) {
    this.outputDir = outputDir;
    this.connectorModel = connectorModel;
    this.runConfiguration = runConfiguration;
  }

  /**
   * Writes the files of this entity.
   */
  public abstract void applyTemplates() throws TemplatingException;

  /**
   * A private static final String constant, e.g. {@code private static final String PATH = "/users";}.
   */
  public static FieldSpec getConstantStringField(String name, String value) {
    // $S emits the value as a quoted, escaped Java string literal.
    return FieldSpec.builder(String.class, name, PRIVATE, STATIC, FINAL).initializer("$S", value).build();
  }

  protected JavaFile.Builder getJavaFileBuilderForClass(TypeSpec typeSpec, String javaPackage) {
    // java.lang types such as String are referenced by simple name without an import line.
    return JavaFile.builder(javaPackage, typeSpec).skipJavaLangImports(true);
  }

  protected void writeJavaFile(JavaFile javaFile) throws TemplatingException {
    try {
      // JavaPoet creates the package folders, so package a.b and class C land in
      // src/main/java/a/b/C.java.
      javaFile.writeTo(outputDir.resolve("src").resolve("main").resolve("java"));
    } catch (IOException e) {
      // The IOException is kept as the cause; the message names the class by its fully qualified
      // name.
      throw new TemplatingException("Could not write class " + javaFile.packageName + "." + javaFile.typeSpec.name, e);
    }
  }

  protected void writeClassToFile(TypeSpec typeSpec, String javaPackage) throws TemplatingException {
    writeJavaFile(getJavaFileBuilderForClass(typeSpec, javaPackage).build());
  }

  /**
   * The Java class that holds a value of the given data type.
   */
  protected TypeName getJavaType(ParameterDataType dataType) {
    // Each listed type maps to its boxed or java.time class and BINARY to InputStream; every other
    // data type is held as a String.
    switch (dataType) {
      case NUMBER:
        return ClassName.get(Double.class);
      case INTEGER:
        return ClassName.get(Integer.class);
      case BOOLEAN:
        return ClassName.get(Boolean.class);
      case LOCAL_DATE_TIME:
        return ClassName.get(LocalDateTime.class);
      case ZONED_DATE_TIME:
        return ClassName.get(ZonedDateTime.class);
      case BINARY:
        return ClassName.get(InputStream.class);
      default:
        return ClassName.get(String.class);
    }
  }
}
