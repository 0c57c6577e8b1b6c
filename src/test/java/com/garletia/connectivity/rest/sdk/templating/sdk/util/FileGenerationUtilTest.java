/*
 * Tests the schema file helpers used during generation. writeSchema writes schema text,
 * pretty-printing JSON with two-space indents, and leaves an existing file untouched.
 * generateSchemaName tries candidate names in turn: a name from the $ref definition, then one from
 * the path with a kind suffix, then one from the operation name. When all of them are taken it
 * throws. A names map is shared across calls, and the directory is checked for files that already
 * exist. supportsSchemaGeneration accepts each of the three schema kinds and rejects null.
 */
package com.garletia.connectivity.rest.sdk.templating.sdk.util;

import static com.garletia.connectivity.rest.sdk.templating.sdk.util.FileGenerationUtil.SchemaNameType.*;
import static org.junit.Assert.*;

import com.garletia.connectivity.rest.sdk.internal.connectormodel.ConnectorOperation;
import com.garletia.connectivity.rest.sdk.internal.connectormodel.type.schema.CustomTypeSchema;
import com.garletia.connectivity.rest.sdk.internal.connectormodel.type.schema.JsonTypeSchema;
import com.garletia.connectivity.rest.sdk.internal.connectormodel.type.schema.TypeSchema;
import com.garletia.connectivity.rest.sdk.internal.connectormodel.type.schema.XmlTypeSchema;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileGenerationUtilTest {

  @Rule
  public TemporaryFolder folder = new TemporaryFolder();

  private String read(Path file) throws Exception {
    return new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
  }

  @Test
  public void writeSchemaReindentsJsonAndKeepsExistingFiles() throws Exception {
    Path dir = folder.getRoot().toPath();
    // Compact JSON is rewritten with each member on its own line and two-space indents.
    FileGenerationUtil.writeSchema(new JsonTypeSchema("{\"a\":1,\"b\":2}"), dir, "b.json");
    assertEquals("{\n  \"a\": 1,\n  \"b\": 2\n}", read(dir.resolve("b.json")));
    // The file already exists, so this second write is skipped and the earlier content remains.
    FileGenerationUtil.writeSchema(new JsonTypeSchema("{\"c\":3}"), dir, "b.json");
    assertEquals("{\n  \"a\": 1,\n  \"b\": 2\n}", read(dir.resolve("b.json")));
    // XML schema text is written as given, with no reformatting.
    FileGenerationUtil.writeSchema(new XmlTypeSchema("<xs:schema/>", "e"), dir, "c.xsd");
    assertEquals("<xs:schema/>", read(dir.resolve("c.xsd")));
  }

  @Test
  public void generateSchemaNameFallsBackUntilEveryNameIsTaken() throws Exception {
    Path dir = folder.getRoot().toPath();
    // One map is shared by every call below, so later schemas see the names handed out earlier.
    Map<TypeSchema, String> names = new HashMap<>();
    ConnectorOperation operation = new ConnectorOperation("list-Orders", "/Users/{id}/orders", "get", null);
    String ref = "{\"$ref\":\"#/definitions/OrderList\"}";

    TypeSchema first = new JsonTypeSchema(ref);
    // OrderList in the $ref becomes order-list.json; for output schemas an empty part name and
    // null give the same kind of result.
    assertEquals("order-list.json", FileGenerationUtil.generateSchemaName(first, operation, OUTPUT, "", dir, names));
    Files.createFile(dir.resolve("order-list.json"));
    // A repeat call for the same schema object returns the same name, even though a file of that
    // name now exists.
    assertEquals("order-list.json", FileGenerationUtil.generateSchemaName(first, operation, OUTPUT, "", dir, names));

    TypeSchema second = new CustomTypeSchema(ref);
    // A different schema with the same $ref cannot take order-list.json, so it falls back to the
    // path. The path is lower-cased and its {id} segment dropped, giving users-orders.
    assertEquals("users-orders-output-schema.json",
                 FileGenerationUtil.generateSchemaName(second, operation, OUTPUT, null, dir, names));
    Files.createFile(dir.resolve("users-orders-output-schema.json"));
    // Once the path-based name is taken, the operation name is used with its case kept, here
    // list-Orders.
    assertEquals("list-Orders-output-schema.json",
                 FileGenerationUtil.generateSchemaName(new JsonTypeSchema("{}"), operation, OUTPUT, null, dir, names));
    Files.createFile(dir.resolve("list-Orders-output-schema.json"));
    try {
      // With the definition, path and operation names all taken, no candidate is left and the call
      // throws.
      FileGenerationUtil.generateSchemaName(new JsonTypeSchema("{}"), operation, OUTPUT, null, dir, names);
      fail();
    } catch (IllegalArgumentException expected) {
      assertEquals("Could not generate name for schema.", expected.getMessage());
    }

    // A "root" definition is too generic to name a file; parts and inputs have their own suffixes.
    assertEquals("users-orders-file-data-part-input-schema.json", FileGenerationUtil.generateSchemaName(
        new JsonTypeSchema("{\"$ref\":\"#/definitions/root\"}"), operation, PART, "File Data", dir, names));
    // An XML input schema gets the .xsd extension and an -input-schema suffix after the path-based
    // name.
    assertEquals("users-orders-input-schema.xsd", FileGenerationUtil.generateSchemaName(
        new XmlTypeSchema("<xs:schema/>", "e"), operation, INPUT, "", dir, names));
  }

  @Test
  public void supportsSchemaGenerationForJsonXmlAndCustomSchemas() {
    assertTrue(FileGenerationUtil.supportsSchemaGeneration(new JsonTypeSchema("{}")));
    assertTrue(FileGenerationUtil.supportsSchemaGeneration(new XmlTypeSchema("", "e")));
    assertTrue(FileGenerationUtil.supportsSchemaGeneration(new CustomTypeSchema("{}")));
    // A null schema is reported as unsupported rather than raising an error.
    assertFalse(FileGenerationUtil.supportsSchemaGeneration(null));
  }
}
