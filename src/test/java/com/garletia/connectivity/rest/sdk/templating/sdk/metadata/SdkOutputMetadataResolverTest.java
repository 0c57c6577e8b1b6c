/*
 * Tests how the output metadata resolver generator picks a base class and schema file for each
 * kind of output type. One test writes every case into one temporary folder through the generate
 * helper: JSON, XML, CSV with a custom schema, plain text, every primitive kind and an empty type.
 * Each case is checked for base class, type resolver id and schema location. The test then
 * compiles all generated sources together, so the final file count and the compile check depend on
 * every earlier case.
 */
package com.garletia.connectivity.rest.sdk.templating.sdk.metadata;

import static com.garletia.connectivity.rest.sdk.internal.connectormodel.type.TypeDefinition.objectType;
import static javax.ws.rs.core.MediaType.*;
import static org.junit.Assert.*;

import com.garletia.connectivity.rest.sdk.internal.connectormodel.ConnectorModel;
import com.garletia.connectivity.rest.sdk.internal.connectormodel.ConnectorOperation;
import com.garletia.connectivity.rest.sdk.internal.connectormodel.type.PrimitiveTypeDefinition.PrimitiveType;
import com.garletia.connectivity.rest.sdk.internal.connectormodel.type.TypeDefinition;
import com.garletia.connectivity.rest.sdk.internal.connectormodel.type.schema.CustomTypeSchema;
import com.garletia.connectivity.rest.sdk.internal.connectormodel.type.schema.JsonTypeSchema;
import com.garletia.connectivity.rest.sdk.internal.connectormodel.type.schema.XmlTypeSchema;
import com.garletia.connectivity.rest.sdk.templating.api.RestSdkRunConfiguration;
import com.garletia.connectivity.rest.sdk.templating.sdk.SdkConnector;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import javax.tools.ToolProvider;
import javax.ws.rs.core.MediaType;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SdkOutputMetadataResolverTest {

  @Rule
  public TemporaryFolder folder = new TemporaryFolder();

  private Path out;
  private SdkConnector connector;

  /**
   * The run configuration flag is passed straight through; with true, the XML case extends the
   * dynamic resolver base class.
   */
  private String generate(String name, String path, TypeDefinition type, boolean dynamic) throws Exception {
    SdkOutputMetadataResolver resolver = new SdkOutputMetadataResolver(out, new ConnectorModel("org.acme"), connector,
        new ConnectorOperation(name, path, "get", null), type, null, new RestSdkRunConfiguration(dynamic));
    resolver.applyTemplates();
    // The package is always the model's base package plus internal.metadata, whatever the
    // operation.
    assertEquals("org.acme.internal.metadata", resolver.getPackage());
    Path source = out.resolve("src/main/java/org/acme/internal/metadata/" + resolver.getClassName() + ".java");
    String text = new String(Files.readAllBytes(source), StandardCharsets.UTF_8);
    // The type resolver id is the operation name followed by -type-resolver.
    assertTrue(text, text.contains("return \"" + name + "-type-resolver\";"));
    return text;
  }

  /**
   * The schema is stored under the connector's resources schemas folder, and the generated
   * getSchemaPath returns it as a classpath path starting with /schemas/.
   */
  private void assertSchema(String fileName, String source) {
    assertTrue(fileName, Files.exists(connector.getResourcesPath().resolve("schemas").resolve(fileName)));
    assertTrue(source, source.contains("getSchemaPath() {\n    return \"/schemas/" + fileName + "\";"));
  }

  @Test
  public void writesSchemaAndResolverClassChosenByOutputType() throws Exception {
    // There is no @Before here, so the folder and connector are set inside the test, and every
    // case below writes into the same tree.
    out = folder.getRoot().toPath();
    connector = new SdkConnector(out);

    // A $ref to a definition names the schema file after that definition in lower-case hyphen
    // form, so UserAccount becomes user-account.json.
    String json = generate("get-user", "/users/{id}", objectType(APPLICATION_JSON_TYPE, null, null,
        new JsonTypeSchema("{\"$ref\":\"#/definitions/UserAccount\"}"), null, null), false);
    assertTrue(json.contains("class GetUserOutputMetadataResolver extends JsonOutputMetadataResolver"));
    assertSchema("user-account.json", json);

    // Without a $ref, the XML schema is named from the path with the {id} segment dropped, giving
    // users-orders-output-schema.xsd; its qualified name appears as written.
    String xml = generate("list-orders", "/users/{id}/orders", objectType(APPLICATION_XML_TYPE, null, null,
        new XmlTypeSchema("<xs:schema xmlns:xs=\"http://www.w3.org/2001/XMLSchema\"/>", "{urn:a}order"), null, null),
        true);
    assertTrue(xml.contains("extends XmlOutputDynamicMetadataResolver"));
    assertTrue(xml.contains("getQName() {\n    return \"{urn:a}order\";"));
    assertSchema("users-orders-output-schema.xsd", xml);

    // A custom schema under text/csv uses the JSON-based resolver, declares text/csv for all three
    // format values, and still gets a .json schema named from the path.
    String csv = generate("get-report", "/reports", objectType(new MediaType("text", "csv"), null, null,
        new CustomTypeSchema("{\"type\":\"object\"}"), null, null), false);
    assertTrue(csv.contains("extends FromJsonOutputMetadataResolver"));
    assertTrue(csv.contains("return new MetadataFormat(\"text/csv\", \"text/csv\", \"text/csv\");"));
    assertSchema("reports-output-schema.json", csv);

    // A text type with no schema uses the string resolver and writes no schema file.
    assertTrue(generate("get-text", "/text", objectType(TEXT_PLAIN_TYPE, null, null, null, null, null), false)
        .contains("extends StringOutputMetadataResolver"));

    // Each primitive kind has its fixed resolver, with a category name and no schema.
    String[] resolvers = {"Number", "Integer", "String", "Boolean", "DateOnly", "DateOnly", "TimeOnly", "DateTime",
        "DateTime", "DateTime", "DateTime", "File"};
    // resolvers is indexed by ordinal, so its twelve entries must stay in the same order as the
    // PrimitiveType constants.
    for (PrimitiveType kind : PrimitiveType.values()) {
      // Underscores in the kind name become hyphens, so FILE becomes p-file and the class
      // PFileOutputMetadataResolver checked at the end.
      String primitive = generate("p-" + kind.name().toLowerCase().replace('_', '-'), "/p",
                                  TypeDefinition.simplePrimitiveType(kind), true);
      assertTrue(primitive, primitive.contains(" extends " + resolvers[kind.ordinal()] + "OutputMetadataResolver {"));
      assertFalse(primitive.contains("getSchemaPath"));
    }

    // An empty output type needs no resolver: applyTemplates writes nothing and the class name
    // stays null, so it adds nothing to the source count.
    SdkOutputMetadataResolver empty = new SdkOutputMetadataResolver(out, new ConnectorModel("org.acme"), connector,
        new ConnectorOperation("delete-user", "/users/{id}", "delete", null),
        TypeDefinition.emptyType(APPLICATION_JSON_TYPE, null, null, null, null), null, new RestSdkRunConfiguration(false));
    empty.applyTemplates();
    assertFalse(empty.getRequiresMetadataResolver());
    assertNull(empty.getClassName());

    // The generated sources compile against this project's classes.
    List<String> arguments = new ArrayList<>();
    arguments.add("-d");
    arguments.add(folder.newFolder("classes").getPath());
    arguments.add("-classpath");
    arguments.add(System.getProperty("java.class.path"));
    List<String> sources = Files.walk(out.resolve("src/main/java")).filter(p -> p.toString().endsWith(".java"))
        .map(Path::toString).collect(Collectors.toList());
    // Sixteen is four schema-based or text resolvers plus twelve primitive ones; the empty type
    // contributes none.
    assertEquals(16, sources.size());
    arguments.addAll(sources);
    assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, arguments.toArray(new String[0])));
    // The class file shows that the File primitive resolver really compiled, beyond the overall
    // zero exit code.
    assertTrue(new File(folder.getRoot(), "classes/org/acme/internal/metadata/PFileOutputMetadataResolver.class").exists());
  }
}
