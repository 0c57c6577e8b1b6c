package com.garletia.connectivity.rest.sdk.templating.sdk;

import com.garletia.connectivity.rest.sdk.internal.connectormodel.type.schema.TypeSchema;

import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

/**
 * The connector being generated into an output folder laid out as a Maven project. Its entities
 * write sources under src/main/java and resources under src/main/resources, and share the names
 * given to type schemas so that one schema is written once.
 */
public class SdkConnector {

  private final Path outputDir;
  private final Map<TypeSchema, String> typeSchemaNames = new HashMap<>();

  public SdkConnector(Path outputDir) {
    this.outputDir = outputDir;
  }

  public Path getResourcesPath() {
    return outputDir.resolve("src").resolve("main").resolve("resources");
  }

  /**
   * Schema file name per schema, filled as the entities name their schemas.
   */
  public Map<TypeSchema, String> getTypeSchemaNames() {
    return typeSchemaNames;
  }
}
