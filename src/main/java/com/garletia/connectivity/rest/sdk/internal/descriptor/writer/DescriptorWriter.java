/*
 * Turns a ConnectorDescriptor back into YAML text in the rest-sdk dialect. write builds a tree of
 * insertion-ordered maps and lists, one private method per part of the descriptor, with every key
 * going through put, then dumps the tree with SnakeYAML in block style and prefixes the dialect
 * header line. Key order in the output follows the order of the put calls. Sample data and value
 * providers both go through resolver, which picks the written shape from the expression's runtime
 * class.
 */
package com.garletia.connectivity.rest.sdk.internal.descriptor.writer;

import com.garletia.connectivity.rest.sdk.internal.descriptor.model.APISpecDescriptor;
import com.garletia.connectivity.rest.sdk.internal.descriptor.model.APIUrlDescriptor;
import com.garletia.connectivity.rest.sdk.internal.descriptor.model.BaseUriDescriptor;
import com.garletia.connectivity.rest.sdk.internal.descriptor.model.ConnectorDescriptor;
import com.garletia.connectivity.rest.sdk.internal.descriptor.model.EndPointDescriptor;
import com.garletia.connectivity.rest.sdk.internal.descriptor.model.MavenGavDescriptor;
import com.garletia.connectivity.rest.sdk.internal.descriptor.model.OperationDescriptor;
import com.garletia.connectivity.rest.sdk.internal.descriptor.model.ParameterDescriptor;
import com.garletia.connectivity.rest.sdk.internal.descriptor.model.RequestDescriptor;
import com.garletia.connectivity.rest.sdk.internal.descriptor.model.common.ArgumentDescriptor;
import com.garletia.connectivity.rest.sdk.internal.descriptor.model.dataexpressions.HttpRequestDataExpressionDescriptor;
import com.garletia.connectivity.rest.sdk.internal.descriptor.model.resolvers.ResolverDeclarationDescriptor;
import com.garletia.connectivity.rest.sdk.internal.descriptor.model.resolvers.ResolverExpressionDescriptor;
import com.garletia.connectivity.rest.sdk.internal.descriptor.model.resolvers.ResolverReferenceDescriptor;
import com.garletia.connectivity.rest.sdk.internal.descriptor.model.sampledata.SampleDataDefinitionDescriptor;
import com.garletia.connectivity.rest.sdk.internal.descriptor.model.sampledata.SampleDataSameOperationDefinitionDescriptor;
import com.garletia.connectivity.rest.sdk.internal.descriptor.model.valueprovider.ValueProviderDefinitionDescriptor;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/**
 * Writes a connector descriptor as a YAML document of the rest-sdk dialect. Every non-null part is
 * written under the key that the dialect's node mapping declares for it; nulls, empty lists and
 * empty mappings are left out.
 */
public class DescriptorWriter {

  /**
   * Written before the YAML body; the trailing newline keeps the first YAML key on a line of its
   * own.
   */
  private static final String DIALECT_HEADER = "#%REST SDK Connector Descriptor 1.0\n";

  public String write(ConnectorDescriptor descriptor) {
    // LinkedHashMap keeps insertion order, so keys come out in exactly the order of the put calls
    // below.
    Map<String, Object> root = new LinkedHashMap<>();
    put(root, "apiSpec", apiSpec(descriptor.getApiSpec()));
    put(root, "apiName", descriptor.getConnectorName());
    put(root, "apiDescription", descriptor.getConnectorDescription());
    put(root, "connectorGav", gav(descriptor.getConnectorGav()));
    put(root, "baseUri", baseUri(descriptor.getBaseUri()));
    put(root, "endpoints", list(descriptor.getEndpoints(), this::endpoint));
    // Paginations and security schemes are written by name only, as a list of one-key maps such as
    // [{name: cursor}].
    put(root, "paginations", list(descriptor.getPaginations(), x -> named(x.getName())));
    put(root, "security", list(descriptor.getSecurity(), x -> named(x.getName())));
    put(root, "connectorCategory", descriptor.getConnectorCategory());
    put(root, "baseJavaPackage", descriptor.getBaseJavaPackage());
    put(root, "extensionXml", descriptor.getExtensionXml());
    put(root, "defaultInputMediaType", descriptor.getDefaultInputMediaType());
    put(root, "defaultOutputMediaType", descriptor.getDefaultOutputMediaType());
    // A false value is still written here, since put drops only null and empty values.
    put(root, "skipOutputTypeValidation", descriptor.getSkipOutputTypeValidation());
    put(root, "queryParamArrayFormat", descriptor.getQueryParamArrayFormat());
    put(root, "alternativeBaseUri", descriptor.getAlternativeBaseUri());
    put(root, "sampleDataDeclarations", list(descriptor.getSampleDataDeclarations(), this::declaration));
    put(root, "valueProviderDeclarations", list(descriptor.getValueProviderDeclarations(), this::declaration));

    DumperOptions options = new DumperOptions();
    // Block style writes nested maps and lists as indented lines instead of the inline {...} and
    // [...] forms.
    options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
    // Turns off line folding so that long strings such as descriptions or schemas stay on one
    // line.
    options.setSplitLines(false);
    return DIALECT_HEADER + new Yaml(options).dump(root);
  }

  private Map<String, Object> apiSpec(APISpecDescriptor apiSpec) {
    // Returning null rather than an empty map lets put drop the apiSpec key entirely.
    if (apiSpec == null) {
      return null;
    }
    Map<String, Object> map = new LinkedHashMap<>();
    // The cast expects every APISpecDescriptor reaching the writer to be an APIUrlDescriptor; any
    // other subtype throws ClassCastException here.
    put(map, "url", ((APIUrlDescriptor) apiSpec).getUrl());
    return map;
  }

  private Map<String, Object> gav(MavenGavDescriptor gav) {
    if (gav == null) {
      return null;
    }
    Map<String, Object> map = new LinkedHashMap<>();
    put(map, "groupId", gav.getGroupId());
    put(map, "artifactId", gav.getArtifactId());
    put(map, "version", gav.getVersion());
    return map;
  }

  private Map<String, Object> baseUri(BaseUriDescriptor baseUri) {
    if (baseUri == null) {
      return null;
    }
    Map<String, Object> map = new LinkedHashMap<>();
    put(map, "value", baseUri.getValue());
    put(map, "type", baseUri.getType());
    put(map, "multipleBaseUris", baseUri.getMultipleBaseUris());
    return map;
  }

  private Map<String, Object> endpoint(EndPointDescriptor endpoint) {
    Map<String, Object> map = new LinkedHashMap<>();
    put(map, "path", endpoint.getPath());
    put(map, "operations", list(endpoint.getOperations(), this::operation));
    put(map, "ignored", endpoint.getIgnored());
    put(map, "alternativeBaseUri", endpoint.getAlternativeBaseUri());
    return map;
  }

  private Map<String, Object> operation(OperationDescriptor operation) {
    Map<String, Object> map = new LinkedHashMap<>();
    put(map, "method", operation.getMethod());
    put(map, "displayName", operation.getFriendlyName());
    put(map, "description", operation.getDescription());
    put(map, "inputMediaType", operation.getInputMediaType());
    put(map, "outputMediaType", operation.getOutputMediaType());
    put(map, "request", request(operation.getRequest()));
    put(map, "ignored", operation.getIgnored());
    put(map, "alternativeBaseUri", operation.getAlternativeBaseUri());
    put(map, "pagination", operation.getPagination());
    put(map, "skipOutputTypeValidation", operation.getSkipOutputTypeValidation());
    put(map, "voidOperation", operation.getVoidOperation());
    put(map, "inputTypeSchema", operation.getInputTypeSchema());
    put(map, "outputTypeSchema", operation.getOutputTypeSchema());
    put(map, "queryParamArrayFormat", operation.getQueryParamArrayFormat());
    // Sample data goes through the same resolver method as value providers, so it may be written
    // as a reference, a same-operation marker or a full definition.
    put(map, "sampleData", resolver(operation.getSampleData()));
    return map;
  }

  private Map<String, Object> request(RequestDescriptor request) {
    if (request == null) {
      return null;
    }
    Map<String, Object> map = new LinkedHashMap<>();
    // A request whose four lists are all empty becomes an empty map, which put then leaves out of
    // the operation.
    put(map, "headers", list(request.getHeaders(), this::parameter));
    put(map, "queryParameters", list(request.getQueryParameters(), this::parameter));
    put(map, "uriParameters", list(request.getUriParameters(), this::parameter));
    put(map, "parts", list(request.getParts(), this::parameter));
    return map;
  }

  private Map<String, Object> parameter(ParameterDescriptor parameter) {
    Map<String, Object> map = new LinkedHashMap<>();
    put(map, "paramName", parameter.getParamName());
    // friendlyName goes out under displayName, the same name as the rest-sdk#displayName IRI that
    // DescriptorRequestParser reads it back from.
    put(map, "displayName", parameter.getFriendlyName());
    put(map, "description", parameter.getDescription());
    put(map, "ignored", parameter.getIgnored());
    put(map, "valueProvider", resolver(parameter.getValueProvider()));
    return map;
  }

  /**
   * A declaration: its name, parameters and definition. Operations and parameters refer to it by name.
   */
  private Map<String, Object> declaration(ResolverDeclarationDescriptor<?> declaration) {
    // Starting from the named map puts name first among a declaration's keys whenever it is set.
    Map<String, Object> map = named(declaration.getName());
    // Each declared parameter becomes a map of name and type, with the model's parameterType under
    // the shorter key type.
    put(map, "parameters", list(declaration.getParameters(), x -> {
      Map<String, Object> parameter = named(x.getName());
      put(parameter, "type", x.getParameterType());
      return parameter;
    }));
    // Goes through resolver, so the shape depends on whether the definition belongs to sample data
    // or to a value provider.
    put(map, "definition", resolver(declaration.getDefinition()));
    return map;
  }

  /**
   * A sample data or value provider: a reference to a declaration with its arguments, or a definition.
   */
  private Map<String, Object> resolver(ResolverExpressionDescriptor<?> expression) {
    if (expression == null) {
      return null;
    }
    Map<String, Object> map = new LinkedHashMap<>();
    // The order of checks matters: SampleDataSameOperationDefinitionDescriptor is tested before
    // SampleDataDefinitionDescriptor, so if it is a subtype of the latter it still gets the
    // sameOperation: true form and not a result key.
    if (expression instanceof ResolverReferenceDescriptor) {
      ResolverReferenceDescriptor<?> reference = (ResolverReferenceDescriptor<?>) expression;
      // Only the declaration's name is written here, not its body; bodies appear under the
      // top-level sampleDataDeclarations and valueProviderDeclarations lists.
      put(map, "declaration", reference.getDeclaration().getName());
      put(map, "arguments", list(reference.getArguments(), this::argument));
    } else if (expression instanceof SampleDataSameOperationDefinitionDescriptor) {
      put(map, "sameOperation", true);
    } else if (expression instanceof SampleDataDefinitionDescriptor) {
      put(map, "result", httpRequest(((SampleDataDefinitionDescriptor) expression).getResult()));
    } else if (expression instanceof ValueProviderDefinitionDescriptor) {
      ValueProviderDefinitionDescriptor definition = (ValueProviderDefinitionDescriptor) expression;
      // Each item expression is wrapped as {expression: ...}; if all three are null the items map
      // stays empty and put drops it.
      Map<String, Object> items = new LinkedHashMap<>();
      put(items, "extraction", expression(definition.getItemsExtractionExpression()));
      put(items, "value", expression(definition.getItemValueExpression()));
      put(items, "displayName", expression(definition.getItemDisplayNameExpression()));
      put(map, "request", httpRequest(definition.getRequest()));
      put(map, "items", items);
    } else {
      // Any other subtype is rejected here; without this, an empty map would reach put and the key
      // would vanish from the output.
      throw new IllegalArgumentException("Resolver expression not supported: " + expression.getClass().getName());
    }
    return map;
  }

  private Map<String, Object> httpRequest(HttpRequestDataExpressionDescriptor request) {
    if (request == null) {
      return null;
    }
    Map<String, Object> map = new LinkedHashMap<>();
    put(map, "path", request.getPath());
    // The enum constant's name is written, for example GET, the upper-case form that the parser
    // turns back into the constant through valueOf.
    put(map, "method", request.getMethod() == null ? null : request.getMethod().name());
    // Bindings are written only when present; if all three argument lists are empty the bindings
    // map is empty and put leaves the key out.
    if (request.getBindings() != null) {
      Map<String, Object> bindings = new LinkedHashMap<>();
      put(bindings, "headers", list(request.getBindings().getHeaders(), this::argument));
      put(bindings, "uriParameters", list(request.getBindings().getUriParameters(), this::argument));
      put(bindings, "queryParameters", list(request.getBindings().getQueryParameters(), this::argument));
      put(map, "bindings", bindings);
    }
    return map;
  }

  private Map<String, Object> argument(ArgumentDescriptor argument) {
    // For example name id and value vars.id gives {name: id, value: vars.id}.
    Map<String, Object> map = named(argument.getName());
    put(map, "value", argument.getValue());
    return map;
  }

  private Map<String, Object> expression(String expression) {
    if (expression == null) {
      return null;
    }
    Map<String, Object> map = new LinkedHashMap<>();
    map.put("expression", expression);
    return map;
  }

  private Map<String, Object> named(String name) {
    Map<String, Object> map = new LinkedHashMap<>();
    put(map, "name", name);
    return map;
  }

  /**
   * A null list gives null, which put drops; items inside the list are not filtered, so an element
   * whose map came out empty still appears as {}.
   */
  private static <T> List<Object> list(List<T> items, Function<T, Object> writer) {
    return items == null ? null : items.stream().map(writer).collect(Collectors.toList());
  }

  private static void put(Map<String, Object> map, String key, Object value) {
    // Keeps any non-null value that is neither an empty list nor an empty map, so false, 0 and
    // empty strings are still written while null, [] and {} leave the key out.
    if (value != null && !(value instanceof List && ((List<?>) value).isEmpty())
        && !(value instanceof Map && ((Map<?, ?>) value).isEmpty())) {
      map.put(key, value);
    }
  }
}
