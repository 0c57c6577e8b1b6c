/*
 * Checks that DescriptorScaffolder builds a connector descriptor from an OpenAPI 3 spec. The
 * descriptor is written as YAML with the descriptor header and must match a stored expected file.
 * It may use only keys the REST SDK dialect declares, and a second run must not overwrite the
 * first file. Minimal mode leaves most sections out, and specs with errors are rejected unless
 * validation is skipped. Specs are read from the test resources, and output goes to a temporary
 * folder that JUnit creates for each test.
 */
package com.garletia.connectivity.rest.sdk.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.garletia.connectivity.rest.sdk.internal.descriptor.model.ConnectorDescriptor;
import com.garletia.connectivity.rest.sdk.internal.descriptor.model.OperationDescriptor;
import com.garletia.connectivity.rest.sdk.internal.webapi.SpecFormat;
import com.garletia.connectivity.rest.sdk.internal.webapi.exception.ModelGenerationException;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.yaml.snakeyaml.Yaml;

public class DescriptorScaffolderTest {

  /**
   * A relative path, resolved against the working directory, so the tests must run from the
   * project root.
   */
  private static final String SPECS = "src/test/resources/scaffolder/";

  @Rule
  public TemporaryFolder folder = new TemporaryFolder();

  @Test
  public void scaffoldsDescriptorYamlUnderDialectKeysWithoutOverwriting() throws Exception {
    File spec = new File(SPECS + "petstore.yaml");
    Path out = folder.getRoot().toPath();
    // The last argument is false, so spec validation stays on.
    DescriptorScaffolder.scaffoldDescriptor(spec, SpecFormat.OPENAPI_3, out, DescriptorMode.FULL, false);
    File first = out.resolve("descriptor.yaml").toFile();
    String text = new String(Files.readAllBytes(first.toPath()));
    // Stamps the first file with a known time so the second run can be shown to leave it
    // untouched.
    assertTrue(first.setLastModified(1000));
    DescriptorScaffolder.scaffoldDescriptor(spec, SpecFormat.OPENAPI_3, out, DescriptorMode.FULL, false);
    // An unchanged modification time means the first file was not rewritten; the second run writes
    // descriptor-1.yaml with the same content instead.
    assertEquals(1000, first.lastModified());
    assertEquals(text, new String(Files.readAllBytes(out.resolve("descriptor-1.yaml"))));

    // The header line marks the document as a REST SDK Connector Descriptor 1.0.
    assertTrue(text.startsWith("#%REST SDK Connector Descriptor 1.0\n"));
    Map<String, Object> descriptor = new Yaml().load(text);
    // The apiSpec url holds the spec path exactly as it was given, so it is checked and removed
    // before comparing with the stored expected descriptor.
    assertEquals(spec.getPath(), ((Map<?, ?>) descriptor.remove("apiSpec")).get("url"));
    assertEquals(new Yaml().load(Files.newInputStream(new File(SPECS + "petstore-descriptor.yaml").toPath())),
                 descriptor);

    Map<String, Map<String, Map<String, Object>>> dialect;
    // Loads the dialect from the classpath so the written keys can be checked against its node
    // mappings.
    try (InputStream in = getClass().getResourceAsStream("/com/garletia/connectivity/rest/aml/dialects/rest_sdk_dialect.yaml")) {
      dialect = new Yaml().load(in);
    }
    // The text is parsed again because apiSpec was removed from the earlier map; the walk starts
    // at the ConnectorDescriptor mapping and covers every key.
    assertDeclared(dialect.get("nodeMappings"), "ConnectorDescriptor", new Yaml().load(text));
  }

  /** Each key is declared by the node mapping of its place, whose range gives the node below it. */
  private static void assertDeclared(Map<String, Map<String, Object>> nodeMappings, String node, Object value) {
    // A list shares its key's range, so each element is checked under the same node.
    if (value instanceof List) {
      ((List<?>) value).forEach(x -> assertDeclared(nodeMappings, node, x));
    } else if (value instanceof Map) {
      // Scalars end the walk; for a map, the current node's mapping lists the keys allowed at this
      // place.
      Map<?, ?> mapping = (Map<?, ?>) nodeMappings.get(node).get("mapping");
      ((Map<?, ?>) value).forEach((key, x) -> {
        assertTrue(node + " declares " + key, mapping.containsKey(key));
        // The key's range names the node mapping that governs its value one level down.
        assertDeclared(nodeMappings, (String) ((Map<?, ?>) mapping.get(key)).get("range"), x);
      });
    }
  }

  @Test
  public void minimalModeLeavesSectionsOut() throws Exception {
    ConnectorDescriptor descriptor = DescriptorScaffolder.scaffoldDescriptorModel(new File(SPECS + "petstore.yaml"),
                                                                                  SpecFormat.OPENAPI_3,
                                                                                  DescriptorMode.MINIMAL, false);
    // Minimal mode leaves out name, description, base URI, endpoints, paginations and security,
    // but still fills the spec, GAV, Java package and extension XML.
    assertNull(descriptor.getConnectorName());
    assertNull(descriptor.getConnectorDescription());
    assertNull(descriptor.getBaseUri());
    assertTrue(descriptor.getEndpoints().isEmpty());
    assertTrue(descriptor.getPaginations().isEmpty());
    assertTrue(descriptor.getSecurity().isEmpty());
    assertNotNull(descriptor.getApiSpec());
    assertEquals("pet-store-api", descriptor.getConnectorGav().getArtifactId());
    assertEquals("com.garletia.connectors.petstore", descriptor.getBaseJavaPackage());
    assertEquals("pet-store", descriptor.getExtensionXml());
  }

  @Test
  public void specWithErrorsFailsUnlessValidationIsSkipped() throws Exception {
    File spec = new File(SPECS + "broken.yaml");
    // With validation on, the error in the spec makes scaffolding fail, with a message naming the
    // missing responses.
    ModelGenerationException error = assertThrows(ModelGenerationException.class, () -> DescriptorScaffolder
        .scaffoldDescriptorModel(spec, SpecFormat.OPENAPI_3, DescriptorMode.FULL, false));
    assertTrue(error.getMessage(), error.getMessage().contains("responses is missing"));

    // Passing true skips validation, so a descriptor is built from what the spec does contain.
    ConnectorDescriptor descriptor =
        DescriptorScaffolder.scaffoldDescriptorModel(spec, SpecFormat.OPENAPI_3, DescriptorMode.FULL, true);
    assertEquals("Broken", descriptor.getConnectorName());
    assertEquals("/items", descriptor.getEndpoints().get(0).getPath());
    OperationDescriptor operation = descriptor.getEndpoints().get(0).getOperations().get(0);
    assertEquals("get", operation.getMethod());
    assertEquals("List Items", operation.getFriendlyName());
  }
}
