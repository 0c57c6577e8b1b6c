/*
 * Checks that DescriptorOperationParser reads each operation under an endpoint's
 * supportedOperation property into an OperationDescriptor, in order. One full operation sets every
 * scalar, a request and an inline sample data definition. Four more cover a reference to a
 * declaration, a same-operation definition set to true and to false, and no sample data at all. An
 * unknown sample data class term must be rejected.
 */
package com.garletia.connectivity.rest.sdk.internal.descriptor.parser;

import static com.garletia.connectivity.rest.sdk.internal.descriptor.parser.DescriptorElements.R;
import static com.garletia.connectivity.rest.sdk.internal.descriptor.parser.DescriptorElements.argument;
import static com.garletia.connectivity.rest.sdk.internal.descriptor.parser.DescriptorElements.element;
import static com.garletia.connectivity.rest.sdk.internal.descriptor.parser.DescriptorElements.httpRequest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import amf.client.model.domain.DialectDomainElement;

import com.garletia.connectivity.rest.sdk.internal.descriptor.model.HttpMethodDescriptor;
import com.garletia.connectivity.rest.sdk.internal.descriptor.model.OperationDescriptor;
import com.garletia.connectivity.rest.sdk.internal.descriptor.model.RequestDescriptor;
import com.garletia.connectivity.rest.sdk.internal.descriptor.model.dataexpressions.HttpRequestDataExpressionBindingDescriptor;
import com.garletia.connectivity.rest.sdk.internal.descriptor.model.dataexpressions.HttpRequestDataExpressionDescriptor;
import com.garletia.connectivity.rest.sdk.internal.descriptor.model.resolvers.ResolverDeclarationDescriptor;
import com.garletia.connectivity.rest.sdk.internal.descriptor.model.resolvers.ResolverReferenceDescriptor;
import com.garletia.connectivity.rest.sdk.internal.descriptor.model.sampledata.SampleDataDefinitionDescriptor;
import com.garletia.connectivity.rest.sdk.internal.descriptor.model.sampledata.SampleDataSameOperationDefinitionDescriptor;

import java.util.List;

import org.junit.Test;

public class DescriptorOperationParserTest {

  /**
   * Belongs to the API contract vocabulary rather than R, so it is spelled out in full.
   */
  private static final String SUPPORTED_OPERATION = "http://a.ml/vocabularies/apiContract#supportedOperation";

  /**
   * JUnit makes a new test instance, and so a new parser, for each test method.
   */
  private final DescriptorOperationParser parser = new DescriptorOperationParser();

  /**
   * A bare operation holding only the given sample data element.
   */
  private static DialectDomainElement operation(DialectDomainElement sampleData) {
    return element("Operation").withObjectProperty(R + "sampleData", sampleData);
  }

  /**
   * A parameter element carrying only its name.
   */
  private static DialectDomainElement parameter(String name) {
    return element("Parameter").withScalarProperty(R + "paramName", name);
  }

  @Test
  public void parsesOperationsWithRequestAndSampleData() {
    // The method uses the API contract namespace; all other properties use R.
    DialectDomainElement full = element("Operation")
        .withScalarProperty("http://a.ml/vocabularies/apiContract#method", "post")
        .withScalarProperty(R + "operationName", "Create item")
        .withScalarProperty(R + "operationDescription", "Creates an item")
        .withScalarProperty(R + "inputMediaType", "application/xml")
        .withScalarProperty(R + "outputMediaType", "text/plain")
        .withScalarProperty(R + "ignored", true)
        .withScalarProperty(R + "alternativeBaseUri", "https://alt")
        .withScalarProperty(R + "paginationReference", "offsetPaging")
        .withScalarProperty(R + "skipOutputTypeValidation", false)
        .withScalarProperty(R + "inputTypeSchema", "in.json")
        .withScalarProperty(R + "outputTypeSchema", "out.json")
        .withScalarProperty(R + "queryParameterArrayFormat", "MULTIMAP")
        .withPosition("file:/descriptor.yaml", 12, 5)
        .withObjectProperty(R + "request", element("Request")
            .withObjectProperty(R + "header", parameter("X-Id").withScalarProperty(R + "displayName", "Id"))
            .withObjectProperty(R + "queryParameter", parameter("limit"))
            .withObjectProperty(R + "uriParameter", parameter("itemId"), parameter("version")))
        .withObjectProperty(R + "sampleData", element("SampleDataDefinition")
            .withObjectProperty(R + "sampleDataDefinitionResult", httpRequest("/items", "get")));
    // The declaration that the second operation refers to, with one STRING parameter and a PUT
    // request.
    DialectDomainElement declaration = element("SampleDataDeclaration").withScalarProperty(R + "name", "items")
        .withObjectProperty(R + "parameters", element("ResolverParameter").withScalarProperty(R + "name", "id")
            .withScalarProperty(R + "parameterType", "STRING"))
        .withObjectProperty(R + "definition", element("SampleDataDefinition")
            .withObjectProperty(R + "sampleDataDefinitionResult", httpRequest("/items/{id}", "PUT")));
    // Five operations in this order: full, reference, same-operation true, same-operation false,
    // and plain.
    DialectDomainElement endpoint = element("EndPoint").withObjectProperty(SUPPORTED_OPERATION, full,
        operation(element("SampleDataReference").withObjectProperty(R + "declaration", declaration)
            .withObjectProperty(R + "arguments", argument("id", "#[1]"))),
        operation(element("SampleDataSameOperationDefinition").withScalarProperty(R + "sampleDataSameOperationDefinition", true)),
        operation(element("SampleDataSameOperationDefinition").withScalarProperty(R + "sampleDataSameOperationDefinition", false)),
        element("Operation"));

    List<OperationDescriptor> operations = parser.parseOperations(endpoint);

    assertEquals(5, operations.size());
    OperationDescriptor first = operations.get(0);
    assertEquals("post", first.getMethod());
    assertEquals("Create item", first.getFriendlyName());
    assertEquals("Creates an item", first.getDescription());
    assertEquals("application/xml", first.getInputMediaType());
    assertEquals("text/plain", first.getOutputMediaType());
    assertEquals(Boolean.TRUE, first.getIgnored());
    assertEquals("https://alt", first.getAlternativeBaseUri());
    assertEquals("offsetPaging", first.getPagination());
    assertEquals(Boolean.FALSE, first.getSkipOutputTypeValidation());
    // voidOperation was never set, so it stays null rather than defaulting to false.
    assertNull(first.getVoidOperation());
    assertEquals("in.json", first.getInputTypeSchema());
    assertEquals("out.json", first.getOutputTypeSchema());
    assertEquals("MULTIMAP", first.getQueryParamArrayFormat());
    assertEquals(12, first.getLocation().getLine());
    assertEquals(5, first.getLocation().getColumn());

    RequestDescriptor request = first.getRequest();
    assertEquals("X-Id", request.getHeaders().get(0).getParamName());
    // A parameter's displayName becomes its friendly name.
    assertEquals("Id", request.getHeaders().get(0).getFriendlyName());
    assertEquals("limit", request.getQueryParameters().get(0).getParamName());
    assertEquals("version", request.getUriParameters().get(1).getParamName());
    // No parts were given, so parts is an empty list rather than null.
    assertTrue(request.getParts().isEmpty());

    HttpRequestDataExpressionDescriptor result = ((SampleDataDefinitionDescriptor) first.getSampleData()).getResult();
    assertEquals("/items", result.getPath());
    // Method strings map to enum constants whatever their case: get gives GET here, and PUT gives
    // PUT in the declaration.
    assertSame(HttpMethodDescriptor.GET, result.getMethod());
    HttpRequestDataExpressionBindingDescriptor bindings = result.getBindings();
    assertEquals("h", bindings.getHeaders().get(0).getName());
    assertEquals("'U'", bindings.getUriParameters().get(0).getValue());
    assertEquals("q2", bindings.getQueryParameters().get(1).getName());

    @SuppressWarnings("unchecked")
    ResolverReferenceDescriptor<SampleDataDefinitionDescriptor> reference =
        (ResolverReferenceDescriptor<SampleDataDefinitionDescriptor>) operations.get(1).getSampleData();
    // The reference carries its whole declaration, with name, parameters and definition, not just
    // a name.
    ResolverDeclarationDescriptor<SampleDataDefinitionDescriptor> referenced = reference.getDeclaration();
    assertEquals("items", referenced.getName());
    assertEquals("STRING", referenced.getParameters().get(0).getParameterType());
    assertSame(HttpMethodDescriptor.PUT, referenced.getDefinition().getResult().getMethod());
    assertEquals("#[1]", reference.getArguments().get(0).getValue());

    // Same-operation set to true gives a SampleDataSameOperationDefinitionDescriptor.
    assertTrue(operations.get(2).getSampleData() instanceof SampleDataSameOperationDefinitionDescriptor);
    // Same-operation set to false gives no sample data at all, the same as the operation without
    // any.
    assertNull(operations.get(3).getSampleData());
    assertNull(operations.get(4).getSampleData());
  }

  /**
   * A sample data element whose class term matches none of the known kinds fails with
   * IllegalArgumentException.
   */
  @Test(expected = IllegalArgumentException.class)
  public void unknownSampleDataTypeFails() {
    parser.parseOperations(element("EndPoint").withObjectProperty(SUPPORTED_OPERATION, operation(element("Unknown"))));
  }
}
