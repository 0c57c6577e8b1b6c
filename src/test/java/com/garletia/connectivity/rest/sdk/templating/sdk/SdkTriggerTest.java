/*
 * Tests the polling trigger generator end to end. Each test builds a Trigger model and runs
 * SdkTrigger.applyTemplates into a temporary folder. It then reads the files written under
 * src/main/java/org/acme/internal and looks for exact source fragments. The main test also
 * compiles every generated file with the system Java compiler against the test classpath. Other
 * tests cover how the request body data type follows the input media type, and sample data given
 * by reference or left out. The last test covers the binding types and parameter types that are
 * rejected.
 */
package com.garletia.connectivity.rest.sdk.templating.sdk;

import static com.garletia.connectivity.rest.sdk.internal.connectormodel.parameter.ParameterType.*;
import static javax.ws.rs.core.MediaType.*;
import static org.junit.Assert.*;

import com.garletia.connectivity.rest.sdk.internal.connectormodel.ConnectorModel;
import com.garletia.connectivity.rest.sdk.internal.connectormodel.ConnectorOperation;
import com.garletia.connectivity.rest.sdk.internal.connectormodel.dataexpression.httprequest.HttpRequestBinding;
import com.garletia.connectivity.rest.sdk.internal.connectormodel.dataexpression.httprequest.HttpRequestDataExpression;
import com.garletia.connectivity.rest.sdk.internal.connectormodel.dataexpression.script.DwScriptDataExpression;
import com.garletia.connectivity.rest.sdk.internal.connectormodel.expression.DataWeaveExpression;
import com.garletia.connectivity.rest.sdk.internal.connectormodel.generic.Argument;
import com.garletia.connectivity.rest.sdk.internal.connectormodel.generic.ParameterDataType;
import com.garletia.connectivity.rest.sdk.internal.connectormodel.parameter.ParameterType;
import com.garletia.connectivity.rest.sdk.internal.connectormodel.resolver.ResolverDeclaration;
import com.garletia.connectivity.rest.sdk.internal.connectormodel.resolver.ResolverExpression;
import com.garletia.connectivity.rest.sdk.internal.connectormodel.resolver.ResolverReference;
import com.garletia.connectivity.rest.sdk.internal.connectormodel.sampledata.SampleDataDefinition;
import com.garletia.connectivity.rest.sdk.internal.connectormodel.trigger.ParameterBinding;
import com.garletia.connectivity.rest.sdk.internal.connectormodel.trigger.Trigger;
import com.garletia.connectivity.rest.sdk.internal.connectormodel.trigger.TriggerParameter;
import com.garletia.connectivity.rest.sdk.internal.connectormodel.type.TypeDefinition;
import com.garletia.connectivity.rest.sdk.internal.connectormodel.type.schema.JsonTypeSchema;
import com.garletia.connectivity.rest.sdk.templating.api.RestSdkRunConfiguration;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import javax.tools.ToolProvider;
import javax.ws.rs.core.MediaType;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SdkTriggerTest {

  @Rule
  public TemporaryFolder folder = new TemporaryFolder();

  /**
   * Every trigger in these tests shares this JSON output type, which is why a JSON output metadata
   * resolver is generated for each one.
   */
  private static final TypeDefinition JSON_OUTPUT = TypeDefinition.objectType(APPLICATION_JSON_TYPE, null, null,
      new JsonTypeSchema("{\"type\":\"object\"}"), null, null);

  /**
   * Each binding group holds exactly one argument, which keeps the expected builder chains short
   * enough to match as plain text.
   */
  private static List<Argument> arguments(String name, String value) {
    return Collections.singletonList(new Argument(name, new DataWeaveExpression(value)));
  }

  /**
   * The three argument lists are header, query and uri bindings in that order, as the generated
   * chain shows: header X-Key, then query limit, then uri id. The transformation text becomes the
   * script for the transform step.
   */
  private static SampleDataDefinition sampleData(String transformation) {
    return new SampleDataDefinition(new HttpRequestDataExpression("/orders/{id}/sample", "GET",
        new HttpRequestBinding(arguments("X-Key", "parameters.apiKey"), arguments("limit", "1"),
            arguments("id", "parameters.id"))), new DwScriptDataExpression(transformation));
  }

  /**
   * Positional values after the bindings become the generated constants: items expression,
   * watermark expression, watermark type, identity expression and request body. A null input gives
   * the operation no input type at all.
   */
  private static Trigger trigger(String name, MediaType input, List<TriggerParameter> parameters,
                                 List<ParameterBinding> bindings, ResolverExpression<SampleDataDefinition> sample) {
    return new Trigger(name, new ConnectorOperation("get-orders", "/orders/{id}", "get",
        input == null ? null : TypeDefinition.objectType(input, null, null, null, null, null)),
        parameters, bindings, "payload.items", "item.updated", ParameterDataType.ZONED_DATE_TIME, "item.id",
        "{\"since\": \"watermark\"}", JSON_OUTPUT, sample);
  }

  /**
   * Both fields are rebuilt in setUp, so each test writes into its own temporary folder.
   */
  private Path out;
  private SdkConnector connector;

  @Before
  public void setUp() {
    out = folder.getRoot().toPath();
    connector = new SdkConnector(out);
  }

  /**
   * The trigger class file name is the trigger name with spaces removed plus Trigger; for example,
   * "New Order" is written as source/NewOrderTrigger.java.
   */
  private String generate(Trigger trigger) throws Exception {
    new SdkTrigger(out, new ConnectorModel("org.acme"), connector, trigger,
        new RestSdkRunConfiguration(false)).applyTemplates();
    return read("source/" + trigger.getName().replace(" ", "") + "Trigger.java");
  }

  /**
   * Returns null for a missing file, so tests can assert that a file was never written.
   */
  private String read(String file) throws Exception {
    Path path = out.resolve("src/main/java/org/acme/internal/" + file);
    return Files.exists(path) ? new String(Files.readAllBytes(path), StandardCharsets.UTF_8) : null;
  }

  @Test
  public void writesTriggerWithResolverAndSampleDataProviderThatCompile() throws Exception {
    List<TriggerParameter> parameters = new ArrayList<>();
    // Takes the first six ParameterDataType constants, one trigger parameter for each. Names like
    // "p-zoned_date_time" become camel-case fields like pZonedDateTime, dropping both the hyphen
    // and the underscore.
    for (ParameterDataType type : Arrays.copyOf(ParameterDataType.values(), 6)) {
      parameters.add(new TriggerParameter("p-" + type.name().toLowerCase(), type.name(), type, "The " + type));
    }
    // A null description is allowed, and the header-style name X-Api-Key becomes the field
    // xApiKey.
    parameters.add(new TriggerParameter("X-Api-Key", "Key", ParameterDataType.STRING, null));
    String source = generate(trigger("New Order", APPLICATION_JSON_TYPE, parameters, Arrays.asList(
        new ParameterBinding(QUERY, "since", "parameters.p-zoned_date_time"),
        new ParameterBinding(HEADER, "X-Api-Key", "parameters[\"X-Api-Key\"]"),
        new ParameterBinding(URI, "id", "parameters.p-integer")), sampleData("payload.items[0]")));

    // Quotes in the request body and in the header binding expression must show up escaped inside
    // the generated string literals. Parameter value keys keep the original parameter names, not
    // the field names.
    for (String expected : new String[] {
        "@MediaType(\"application/json\")",
        "outputResolver = NewOrderOutputMetadataResolver.class",
        "@SampleData(NewOrderTriggerSampleDataProvider.class)",
        "public class NewOrderTrigger extends RestPollingSource {",
        "private static final String PATH_TEMPLATE = \"/orders/{id}\";",
        "private static final String ITEMS_EXPRESSION = \"payload.items\";",
        "private static final String WATERMARK_EXPRESSION = \"item.updated\";",
        "private static final String IDENTITY_EXPRESSION = \"item.id\";",
        "private static final String REQUEST_BODY_EXPRESSION = \"{\\\"since\\\": \\\"watermark\\\"}\";",
        "private Double pNumber;", "private Integer pInteger;", "private String pString;",
        "private Boolean pBoolean;", "private LocalDateTime pLocalDateTime;", "private ZonedDateTime pZonedDateTime;",
        "private String xApiKey;", "The NUMBER",
        "super(ITEMS_EXPRESSION, WATERMARK_EXPRESSION, IDENTITY_EXPRESSION, REQUEST_BODY_EXPRESSION);",
        "return DataType.fromType(ZonedDateTime.class);",
        "return PATH_TEMPLATE;",
        "return new RestRequestBuilder(connection.getBaseUri(), path, HttpConstants.Method.GET);",
        "parameterBinding.addQueryParamBinding(\"since\", \"parameters.p-zoned_date_time\");",
        "parameterBinding.addHeaderBinding(\"X-Api-Key\", \"parameters[\\\"X-Api-Key\\\"]\");",
        "parameterBinding.addUriParamBinding(\"id\", \"parameters.p-integer\");",
        "parameterValues.put(\"X-Api-Key\", getTypedValueOrNull(xApiKey));",
        "parameterValues.put(\"p-boolean\", getTypedValueOrNull(pBoolean));",
        "return DataType.JSON_STRING;"}) {
      // The whole generated source goes into the failure message, so a missing fragment can be
      // seen in context.
      assertTrue(expected + " in\n" + source, source.contains(expected));
    }
    // The output resolver and the sample data provider are written as separate classes next to the
    // trigger, under metadata and sampledata.
    assertTrue(read("metadata/NewOrderOutputMetadataResolver.java").contains("extends JsonOutputMetadataResolver"));
    String provider = read("sampledata/NewOrderTriggerSampleDataProvider.java");
    assertTrue(provider, provider.contains("class NewOrderTriggerSampleDataProvider extends RestSampleDataProvider {"));
    assertTrue(provider.contains("private static final String PATH = \"/orders/{id}/sample\";"));
    // The provider repeats the trigger's parameter fields, so bindings like parameters.apiKey can
    // be evaluated against them.
    assertTrue(provider.contains("private Boolean pBoolean;"));
    assertTrue(provider.contains("protected void build(SampleDataResolverExpressionBuilder builder) {"));
    assertTrue(provider.contains(".path(PATH).method(\"GET\").bindings(bindingBuilder -> bindingBuilder"
        + ".header(\"X-Key\", argumentBuilder -> argumentBuilder.value(expressionBuilder -> "
        + "expressionBuilder.expression(\"parameters.apiKey\"))).queryParam(\"limit\""));
    assertTrue(provider.contains(".uriParam(\"id\""));
    assertTrue(provider.contains(".transform(t -> t.scriptExpression(expressionBuilder -> "
        + "expressionBuilder.expression(\"payload.items[0]\"))));"));

    // Compiles into a separate classes folder so the output cannot mix with the project's own
    // build output.
    List<String> arguments = new ArrayList<>(Arrays.asList("-d", folder.newFolder("classes").getPath(), "-classpath",
        System.getProperty("java.class.path")));
    arguments.addAll(Files.walk(out.resolve("src/main/java"))
        .filter(p -> p.toString().endsWith(".java")).map(Path::toString).collect(Collectors.toList()));
    // Seven is the four option strings plus three generated files: the trigger, its output
    // resolver and its sample data provider.
    assertEquals(7, arguments.size());
    // The compiler returns 0 only when every source compiles; null streams let it use the standard
    // console streams.
    assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, arguments.toArray(new String[0])));
  }

  @Test
  public void requestBodyDataTypeFollowsInputMediaType() throws Exception {
    // Each input is paired by index with the data type expected in types below: JSON, XML and
    // plain text map to their own types, while octet-stream and a missing input both give
    // JSON_STRING.
    MediaType[] inputs = {APPLICATION_JSON_TYPE, APPLICATION_XML_TYPE, TEXT_PLAIN_TYPE, APPLICATION_OCTET_STREAM_TYPE,
        null};
    String[] types = {"JSON", "XML", "TEXT", "JSON", "JSON"};
    for (int i = 0; i < inputs.length; i++) {
      // Each case uses a different trigger name, T0 to T4, so every generation writes its own file
      // and none reads a stale one.
      assertTrue(generate(trigger("T" + i, inputs[i], Collections.emptyList(), null, null))
          .contains("return DataType." + types[i] + "_STRING;"));
    }
  }

  @Test
  public void sampleDataFromReferenceOrNone() throws Exception {
    // A reference with no arguments still yields a provider class. It is named after the trigger,
    // not after the declaration.
    ResolverReference<SampleDataDefinition> reference = new ResolverReference<>(
        new ResolverDeclaration<>("orderSample", Collections.emptyList(), sampleData(" ")));
    String source = generate(trigger("Referenced", null, Collections.emptyList(), null, reference));
    assertTrue(source.contains("@SampleData(ReferencedTriggerSampleDataProvider.class)"));
    String provider = read("sampledata/ReferencedTriggerSampleDataProvider.java");
    // The uri binding is the last call in the chain, so the provider text ends by closing the
    // binding builder right there.
    assertTrue(provider, provider.contains(".uriParam(\"id\", argumentBuilder -> argumentBuilder.value("
        + "expressionBuilder -> expressionBuilder.expression(\"parameters.id\"))))));"));
    assertFalse(provider.contains("transform"));

    // With no sample data the trigger has no @SampleData annotation and no provider file is
    // written.
    source = generate(trigger("Plain", null, Collections.emptyList(), null, null));
    assertFalse(source.contains("@SampleData"));
    assertNull(read("sampledata/PlainTriggerSampleDataProvider.java"));
  }

  @Test
  public void unsupportedParameterTypeOrBindingFails() throws Exception {
    // A PART or TRIGGER binding type makes generation fail with IllegalArgumentException.
    for (ParameterType type : new ParameterType[] {PART, TRIGGER}) {
      Trigger binding = trigger("Bad", null, Collections.emptyList(),
          Collections.singletonList(new ParameterBinding(type, "b", "1")), null);
      assertThrows(IllegalArgumentException.class, () -> generate(binding));
    }
    // A BINARY trigger parameter is rejected already in the SdkTrigger constructor, before any
    // template is applied.
    Trigger binary = trigger("Bad", null, Collections.singletonList(
        new TriggerParameter("file", "File", ParameterDataType.BINARY, null)), null, null);
    assertThrows(IllegalArgumentException.class, () -> new SdkTrigger(out, new ConnectorModel("org.acme"),
        connector, binary, new RestSdkRunConfiguration(false)));
  }
}
