package com.garletia.connectivity.rest.sdk.templating.sdk.parameter;

import com.garletia.connectivity.rest.sdk.internal.connectormodel.ConnectorModel;
import com.garletia.connectivity.rest.sdk.internal.connectormodel.parameter.Parameter;
import com.garletia.connectivity.rest.sdk.internal.connectormodel.type.PrimitiveTypeDefinition;
import com.garletia.connectivity.rest.sdk.internal.connectormodel.util.JavaUtils;
import com.garletia.connectivity.rest.sdk.internal.webapi.util.XmlUtils;
import com.garletia.connectivity.rest.sdk.templating.JavaTemplateEntity;
import com.garletia.connectivity.rest.sdk.templating.api.RestSdkRunConfiguration;
import com.garletia.connectivity.rest.sdk.templating.sdk.SdkConnector;
import com.squareup.javapoet.FieldSpec;

import java.nio.file.Path;
import java.time.LocalDateTime;
import java.time.ZonedDateTime;

import javax.lang.model.element.Modifier;

import org.apache.commons.lang3.StringUtils;

/**
 * A parameter of a generated class (its owner), which gets a field for it. The parameter has no
 * files of its own.
 */
public class SdkParameter extends JavaTemplateEntity {

  private final Parameter parameter;
  private final String javaName;

  public SdkParameter(Path outputDir, ConnectorModel connectorModel, SdkConnector sdkConnector, String ownerJavaName,
                      Parameter parameter, JavaTemplateEntity owner, RestSdkRunConfiguration runConfiguration) {
    super(outputDir, connectorModel, runConfiguration);
    this.parameter = parameter;
    this.javaName = StringUtils.uncapitalize(JavaUtils.getJavaUpperCamelNameFromXml(
        XmlUtils.getXmlName(parameter.getExternalName())));
  }

  /**
   * The name the API uses in the request.
   */
  public String getExternalName() {
    return parameter.getExternalName();
  }

  /**
   * Lower camel case field name, e.g. "pageSize" for "page-size" or "X-Page-Size".
   */
  public String getJavaName() {
    return javaName;
  }

  /**
   * A private field of the parameter's Java type, with its description as javadoc.
   */
  public FieldSpec.Builder generateParameterField() {
    FieldSpec.Builder fieldBuilder = FieldSpec.builder(getJavaClass(), javaName, Modifier.PRIVATE);
    if (StringUtils.isNotBlank(parameter.getDescription())) {
      fieldBuilder.addJavadoc("$L\n", parameter.getDescription());
    }
    return fieldBuilder;
  }

  /**
   * The six simple kinds map to their boxed or java.time classes; anything else is held as a String.
   */
  private Class<?> getJavaClass() {
    if (!(parameter.getTypeDefinition() instanceof PrimitiveTypeDefinition)) {
      return String.class;
    }
    switch (((PrimitiveTypeDefinition) parameter.getTypeDefinition()).getPrimitiveType()) {
      case NUMBER:
        return Double.class;
      case INTEGER:
        return Integer.class;
      case BOOLEAN:
        return Boolean.class;
      case LOCAL_DATE_TIME:
        return LocalDateTime.class;
      case ZONED_DATE_TIME:
        return ZonedDateTime.class;
      default:
        return String.class;
    }
  }

  @Override
  public void applyTemplates() {}
}
