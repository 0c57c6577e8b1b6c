/*
 * Checks the metadata resolver base classes. Each one is subclassed anonymously with only the
 * hooks it needs (category name, schema path, format, QName), and the type it resolves is compared
 * with one built by hand. Primitive resolvers must give Java types, and JSON schema resolvers must
 * load the user schema in JSON or in the format the subclass returns. XML resolvers must pick the
 * order element, and paging resolvers must wrap the item type in a Java array. Unspecified and
 * file resolvers give an any or binary type in their format, and schema paths work with or without
 * a leading slash.
 */
package com.garletia.connectivity.rest.commons.api.datasense.metadata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.mule.metadata.api.model.MetadataFormat.JAVA;
import static org.mule.metadata.api.model.MetadataFormat.JSON;
import static org.mule.metadata.api.model.MetadataFormat.XML;
import static org.mule.metadata.api.model.SimpleType.Kind.BOOLEAN;
import static org.mule.metadata.api.model.SimpleType.Kind.INTEGER;
import static org.mule.metadata.api.model.SimpleType.Kind.NUMBER;
import static org.mule.metadata.api.model.SimpleType.Kind.STRING;

import com.garletia.connectivity.rest.commons.api.datasense.metadata.input.*;
import com.garletia.connectivity.rest.commons.api.datasense.metadata.input.dynamic.*;
import com.garletia.connectivity.rest.commons.api.datasense.metadata.output.*;
import com.garletia.connectivity.rest.commons.api.datasense.metadata.output.dynamic.*;

import java.util.Map;

import org.junit.Test;
import org.mule.metadata.api.builder.BaseTypeBuilder;
import org.mule.metadata.api.model.ArrayType;
import org.mule.metadata.api.model.MetadataFormat;
import org.mule.metadata.api.model.MetadataType;
import org.mule.metadata.api.model.ObjectType;
import org.mule.metadata.api.model.SimpleType;
import org.mule.metadata.api.model.SimpleType.Kind;
import org.mule.runtime.api.metadata.resolving.InputStaticTypeResolver;

public class MetadataResolversTest {

  /**
   * A format that no resolver uses by default, so a type coming back in it shows that the
   * subclass's getFormat override was used.
   */
  private static final MetadataFormat PDF = new MetadataFormat("application/pdf", "application/pdf", "application/pdf");
  /**
   * Given without a leading slash, while ORDER has one; the tests use both forms on the same
   * resolvers to show that either finds the resource.
   */
  private static final String USER = "schemas/user.json";
  private static final String ORDER = "/schemas/order.xsd";

  /**
   * Shorthand for a simple type of the given format and kind, used to build expected results.
   */
  private static SimpleType simple(MetadataFormat format, Kind kind) {
    return new SimpleType(format, kind);
  }

  /**
   * Expected type for the user schema: five fields whose types stay in JSON whatever format the
   * object gets, so only the outer object follows getFormat.
   */
  private static ObjectType user(MetadataFormat format) {
    return new ObjectType(format, Map.of("id", simple(JSON, INTEGER), "name", simple(JSON, STRING),
        "score", simple(JSON, NUMBER), "active", simple(JSON, BOOLEAN), "tags", new ArrayType(JSON, simple(JSON, STRING))));
  }

  /**
   * Expected type for the order element; every part of it is in XML format.
   */
  private static final ObjectType ORDER_TYPE = new ObjectType(XML, Map.of("id", simple(XML, INTEGER),
      "item", new ArrayType(XML, simple(XML, STRING)), "paid", simple(XML, BOOLEAN)));

  @Test
  public void primitiveResolversGiveJavaTypes() {
    BaseTypeBuilder java = BaseTypeBuilder.create(JAVA);
    // An empty anonymous subclass; the resolver name it reports must be its own runtime class
    // name.
    InputStaticTypeResolver dateOnly = new DateOnlyInputMetadataResolver() {};
    assertEquals(dateOnly.getClass().getName(), dateOnly.getResolverName());
    // Dates and times map to Java date, local date-time and local time types, not to simple string
    // types.
    assertEquals(java.dateType().build(), dateOnly.getStaticMetadata());
    assertEquals(java.booleanType().build(), new BooleanInputMetadataResolver() {}.getStaticMetadata());
    assertEquals(java.localDateTimeType().build(), new DateTimeInputMetadataResolver() {}.getStaticMetadata());
    assertEquals(java.numberType().build(), new NumberInputMetadataResolver() {}.getStaticMetadata());
    assertEquals(java.stringType().build(), new StringInputMetadataResolver() {}.getStaticMetadata());
    assertEquals(java.localTimeType().build(), new TimeOnlyInputMetadataResolver() {}.getStaticMetadata());

    // Output resolvers need a category name, so each one gets a stub returning "c"; the category
    // plays no part in the resolved type. Boolean, number, integer and string outputs are plain
    // simple types in Java format.
    assertEquals(simple(JAVA, BOOLEAN), new BooleanOutputMetadataResolver() {
      public String getCategoryName() { return "c"; } }.getStaticMetadata());
    assertEquals(java.dateType().build(), new DateOnlyOutputMetadataResolver() {
      public String getCategoryName() { return "c"; } }.getStaticMetadata());
    assertEquals(java.localDateTimeType().build(), new DateTimeOutputMetadataResolver() {
      public String getCategoryName() { return "c"; } }.getStaticMetadata());
    assertEquals(simple(JAVA, NUMBER), new NumberOutputMetadataResolver() {
      public String getCategoryName() { return "c"; } }.getStaticMetadata());
    assertEquals(simple(JAVA, INTEGER), new IntegerOutputMetadataResolver() {
      public String getCategoryName() { return "c"; } }.getStaticMetadata());
    assertEquals(simple(JAVA, STRING), new StringOutputMetadataResolver() {
      public String getCategoryName() { return "c"; } }.getStaticMetadata());
    assertEquals(java.localTimeType().build(), new TimeOnlyOutputMetadataResolver() {
      public String getCategoryName() { return "c"; } }.getStaticMetadata());
  }

  @Test
  public void jsonSchemaResolversLoadTheSchemaInTheirFormat() {
    // No slash here and a slash on the next resolver: both load the same schema.
    assertEquals(user(JSON), new JsonInputMetadataResolver() {
      protected String getSchemaPath() { return USER; } }.getStaticMetadata());
    // From-JSON resolvers keep the schema's structure but give the object the format from
    // getFormat, here PDF.
    assertEquals(user(PDF), new FromJsonInputMetadataResolver() {
      protected String getSchemaPath() { return "/" + USER; }
      protected MetadataFormat getFormat() { return PDF; } }.getStaticMetadata());
    assertEquals(user(JSON), new JsonOutputMetadataResolver() {
      public String getCategoryName() { return "c"; }
      protected String getSchemaPath() { return "/" + USER; } }.getStaticMetadata());
    assertEquals(user(PDF), new FromJsonOutputMetadataResolver() {
      public String getCategoryName() { return "c"; }
      protected String getSchemaPath() { return USER; }
      protected MetadataFormat getFormat() { return PDF; } }.getStaticMetadata());
    // Dynamic resolvers are called with a null context and key, so the type can only come from the
    // schema path and format.
    assertEquals(user(JSON), new JsonInputDynamicMetadataResolver() {
      protected String getSchemaPath() { return USER; } }.getInputMetadata(null, null));
    assertEquals(user(PDF), new FromJsonInputDynamicMetadataResolver() {
      protected String getSchemaPath() { return USER; }
      protected MetadataFormat getFormat() { return PDF; } }.getInputMetadata(null, null));
    assertEquals(user(JSON), new JsonOutputDynamicMetadataResolver() {
      public String getCategoryName() { return "c"; }
      protected String getSchemaPath() { return "/" + USER; } }.getOutputType(null, null));
    assertEquals(user(PDF), new FromJsonOutputDynamicMetadataResolver() {
      public String getCategoryName() { return "c"; }
      protected String getSchemaPath() { return USER; }
      protected MetadataFormat getFormat() { return PDF; } }.getOutputType(null, null));

    // A schema that cannot be found fails with a RuntimeException, and the message sits on its
    // cause.
    RuntimeException missing = assertThrows(RuntimeException.class, () -> new JsonInputMetadataResolver() {
      protected String getSchemaPath() { return "/schemas/none.json"; } }.getStaticMetadata());
    // The path in the message has lost the leading slash it was given with.
    assertEquals("Could not find schema at schemas/none.json", missing.getCause().getMessage());
  }

  @Test
  public void xmlSchemaResolversPickTheElementByQName() {
    // The QName may be given as {namespace}local or as a bare local name; both forms pick the same
    // order element.
    assertEquals(ORDER_TYPE, new XmlInputMetadataResolver() {
      protected String getSchemaPath() { return ORDER; }
      protected String getQName() { return "{urn:shop}order"; } }.getStaticMetadata());
    assertEquals(ORDER_TYPE, new XmlOutputMetadataResolver() {
      public String getCategoryName() { return "c"; }
      protected String getSchemaPath() { return ORDER; }
      protected String getQName() { return "order"; } }.getStaticMetadata());
    assertEquals(ORDER_TYPE, new XmlInputDynamicMetadataResolver() {
      protected String getSchemaPath() { return ORDER; }
      protected String getQName() { return "order"; } }.getInputMetadata(null, null));
    assertEquals(ORDER_TYPE, new XmlOutputDynamicMetadataResolver() {
      public String getCategoryName() { return "c"; }
      protected String getSchemaPath() { return ORDER; }
      protected String getQName() { return "{urn:shop}order"; } }.getOutputType(null, null));

    // A namespace that differs from the schema's fails even though the local name matches.
    RuntimeException unknown = assertThrows(RuntimeException.class, () -> new XmlInputMetadataResolver() {
      protected String getSchemaPath() { return ORDER; }
      protected String getQName() { return "{urn:other}order"; } }.getStaticMetadata());
    // Unlike the JSON case, the message is on the exception itself. It names the path without its
    // leading slash and the QName as given.
    assertEquals("Could not load XML Schema schemas/order.xsd QName:{urn:other}order", unknown.getMessage());
  }

  /**
   * Resolves a paging JSON resolver for the given schema path; both paging cases share it.
   */
  private static MetadataType page(String schemaPath) {
    return new PagingJsonMetadataResolver() {
      public String getCategoryName() { return "c"; }
      protected String getSchemaPath() { return schemaPath; } }.getStaticMetadata();
  }

  @Test
  public void pagingResolversGiveAnArrayOfTheItemType() {
    // The array itself is in Java format, while the item keeps the format the schema gave it.
    assertEquals(new ArrayType(JAVA, user(JSON)), page(USER));
    // The expected item here is a plain JSON string, so the wrapping applies to simple items as
    // well as objects.
    assertEquals(new ArrayType(JAVA, simple(JSON, STRING)), page("schemas/tags.json"));
  }

  @Test
  public void unspecifiedAndFileResolversGiveContentOfTheirFormat() {
    // Unspecified resolvers need no hooks and give an any type in their fixed format.
    assertEquals(simple(MetadataFormat.CSV, Kind.ANY), new UnspecifiedCsvInputMetadataResolver().getStaticMetadata());
    assertEquals(simple(JSON, Kind.ANY), new UnspecifiedJsonInputMetadataResolver().getStaticMetadata());
    assertEquals(simple(XML, Kind.ANY), new UnspecifiedXmlInputMetadataResolver().getStaticMetadata());
    // The file resolver takes its format from getFormat and gives a binary type rather than any.
    assertEquals(simple(PDF, Kind.BINARY), new FileOutputMetadataResolver() {
      public String getCategoryName() { return "c"; }
      protected MetadataFormat getFormat() { return PDF; } }.getStaticMetadata());
  }
}
