/*
 * Writes type schemas into an output directory and picks file names for them that do not collide
 * with files already there. generateSchemaName first consults a caller-supplied map, so a schema
 * seen before keeps its name. It then tries the $ref definition name, then a name built from the
 * operation path resources, then one built from the operation's internal name. Collisions are
 * detected only by checking files on disk, so a chosen name stays free until writeSchema creates
 * the file. writeSchema never overwrites an existing file.
 */
package com.garletia.connectivity.rest.sdk.templating.sdk.util;

import com.google.common.base.Charsets;
import com.garletia.connectivity.rest.sdk.internal.connectormodel.ConnectorOperation;
import com.garletia.connectivity.rest.sdk.internal.connectormodel.type.schema.CustomTypeSchema;
import com.garletia.connectivity.rest.sdk.internal.connectormodel.type.schema.JsonTypeSchema;
import com.garletia.connectivity.rest.sdk.internal.connectormodel.type.schema.TypeSchema;
import com.garletia.connectivity.rest.sdk.internal.connectormodel.type.schema.XmlTypeSchema;
import com.garletia.connectivity.rest.sdk.internal.connectormodel.util.OperationNamingUtils;
import com.garletia.connectivity.rest.sdk.internal.webapi.util.XmlUtils;

import java.io.File;
import java.io.IOException;
import java.nio.file.Path;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang3.StringUtils;
import org.json.JSONObject;

public class FileGenerationUtil {

  private static final String JSON_REF_PROPERTY = "$ref";
  /**
   * Captures everything after #/definitions/, so #/definitions/Pet yields Pet; find() allows the
   * match anywhere in the reference string.
   */
  private static final Pattern TYPE_DEF_NAME_PATTERN = Pattern.compile("#\\/definitions\\/(.*)");

  public static void writeSchema(TypeSchema source, Path outputDir, String schemaName) {
    try {
      File file = outputDir.resolve(schemaName).toFile();
      // The first write of a name wins; a later schema with the same name is silently not written.
      if (file.exists()) {
        return;
      }
      String schemaString = source.getRawSchema();
      if (source instanceof JsonTypeSchema) {
        // JSON schemas are re-serialized with two-space indentation; other schemas are written
        // exactly as getRawSchema returns them.
        schemaString = new JSONObject(schemaString).toString(2);
      }
      FileUtils.writeStringToFile(file, schemaString, Charsets.UTF_8);
    } catch (IOException e) {
      throw new IllegalArgumentException(String.format("Path %s is invalid.", outputDir), e);
    }
  }

  public static enum SchemaNameType {
    INPUT,
    OUTPUT,
    PART
  }

  public static String generateSchemaName(TypeSchema source, ConnectorOperation operation, SchemaNameType nameType,
                                          String partName, Path outputDir,
                                          Map<TypeSchema, String> typeSchemaNames) {
    // A cached name is returned even though its file may now exist, which lets the same schema be
    // shared across operations.
    if (typeSchemaNames.containsKey(source)) {
      return typeSchemaNames.get(source);
    }
    String jsonRef = getJsonRefProperty(source);
    if (jsonRef != null) {
      // A reference #/definitions/Pet on a JSON schema gives XmlUtils.getXmlName("Pet") plus
      // ".json"; if that file already exists, naming falls through to the path-based name.
      String refSchemaName = XmlUtils.getXmlName(jsonRef) + "." + getExtension(source);
      if (!outputDir.resolve(refSchemaName).toFile().exists()) {
        typeSchemaNames.put(source, refSchemaName);
        return refSchemaName;
      }
    }

    String suffix = getSchemaSuffix(source, nameType, partName);
    // If the path resources are pets and owners, an OUTPUT JSON schema becomes
    // pets-owners-output-schema.json, with the whole name lowercased.
    String resourcesSchemaName =
        (String.join("-", OperationNamingUtils.getPathResources(operation.getPath())) + suffix).toLowerCase();
    if (!outputDir.resolve(resourcesSchemaName).toFile().exists()) {
      typeSchemaNames.put(source, resourcesSchemaName);
      return resourcesSchemaName;
    }
    // Unlike the path-based name, the operation-based name keeps the internal name's original
    // case.
    String operationSchemaName = operation.getInternalName() + suffix;
    if (!outputDir.resolve(operationSchemaName).toFile().exists()) {
      typeSchemaNames.put(source, operationSchemaName);
      return operationSchemaName;
    }
    // Reached only when the path-based and operation-based names are both taken on disk.
    throw new IllegalArgumentException("Could not generate name for schema.");
  }

  private static String getJsonRefProperty(TypeSchema source) {
    if (source instanceof JsonTypeSchema || source instanceof CustomTypeSchema) {
      JSONObject jsonSchema = new JSONObject(source.getRawSchema());
      if (jsonSchema.keySet().contains(JSON_REF_PROPERTY)) {
        String ref = jsonSchema.getString(JSON_REF_PROPERTY);
        Matcher refMatcher = TYPE_DEF_NAME_PATTERN.matcher(ref);
        if (refMatcher.find()) {
          String name = refMatcher.group(1);
          // Definitions named root or schema, in any case, are too generic to use, so they yield
          // no reference name.
          if (!name.equalsIgnoreCase("root") && !name.equalsIgnoreCase("schema")) {
            return name;
          }
        }
      }
    }
    return null;
  }

  private static String getSchemaSuffix(TypeSchema source, SchemaNameType nameType, String partName) {
    String schemaSuffix = "";
    // Each suffix ends in a dot so that the file extension can be appended directly.
    switch (nameType) {
      case INPUT:
        schemaSuffix = "-input-schema.";
        break;
      case OUTPUT:
        schemaSuffix = "-output-schema.";
        break;
      case PART:
        schemaSuffix = "-part-input-schema.";
        break;
      default:
        break;
    }
    if (StringUtils.isNotBlank(partName)) {
      // A part name is placed before the type suffix, e.g. part body with INPUT and XML gives "-"
      // + getXmlName("body") + "-input-schema.xsd".
      schemaSuffix = "-" + XmlUtils.getXmlName(partName) + schemaSuffix;
    }
    return schemaSuffix + getExtension(source);
  }

  private static String getExtension(TypeSchema source) {
    // XML schemas get xsd and JSON or custom schemas get json; any other schema class throws.
    if (source instanceof XmlTypeSchema) {
      return "xsd";
    } else if (source instanceof JsonTypeSchema || source instanceof CustomTypeSchema) {
      return "json";
    }
    throw new IllegalArgumentException("Type Schema class doesn't support typeSchema generation.");
  }

  /**
   * Accepts exactly the schema classes that getExtension can name, so callers can check before
   * generating names.
   */
  public static boolean supportsSchemaGeneration(TypeSchema source) {
    return source instanceof XmlTypeSchema
        || source instanceof JsonTypeSchema
        || source instanceof CustomTypeSchema;
  }
}
