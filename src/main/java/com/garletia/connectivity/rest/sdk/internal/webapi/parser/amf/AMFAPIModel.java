/*
 * Reads an OpenAPI 3 or Swagger 2 spec with swagger-parser and fills the inherited APIModel fields
 * from the result. The constructor parses the spec, fails or warns on parser messages, then takes
 * name, description and base URI, and walks every path and its operations. For each operation,
 * buildOperation merges path-level parameters, collects request and 2xx response bodies through
 * buildTypes, and splits parameters by location through buildParameters. Operations are added in
 * the order the parsed paths and their operations maps yield them.
 */
package com.garletia.connectivity.rest.sdk.internal.webapi.parser.amf;

import com.garletia.connectivity.rest.sdk.internal.webapi.SpecFormat;
import com.garletia.connectivity.rest.sdk.internal.webapi.exception.ModelGenerationException;
import com.garletia.connectivity.rest.sdk.internal.webapi.model.APIModel;
import com.garletia.connectivity.rest.sdk.internal.webapi.model.APIOperationModel;
import com.garletia.connectivity.rest.sdk.internal.webapi.model.APIParameterModel;
import com.garletia.connectivity.rest.sdk.internal.webapi.model.APITypeModel;
import com.garletia.connectivity.rest.sdk.internal.webapi.model.type.APIType;

import io.swagger.v3.oas.models.OpenAPI;
import io.swagger.v3.oas.models.Operation;
import io.swagger.v3.oas.models.PathItem;
import io.swagger.v3.oas.models.media.Content;
import io.swagger.v3.oas.models.parameters.Parameter;
import io.swagger.v3.parser.OpenAPIV3Parser;
import io.swagger.v3.parser.converter.SwaggerConverter;
import io.swagger.v3.parser.core.models.ParseOptions;
import io.swagger.v3.parser.core.models.SwaggerParseResult;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import javax.ws.rs.core.MediaType;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * An API model read from an OpenAPI 3 or Swagger 2 spec (JSON or YAML) with swagger-parser. References
 * are resolved inline, relative ones against the spec's own folder.
 */
public class AMFAPIModel extends APIModel {

  private static final Logger LOGGER = LogManager.getLogger(AMFAPIModel.class);

  /**
   * Reads the spec. Relative references resolve against the spec's folder, rootDir, as the parser
   * takes them from the spec's own location. A spec the parser cannot read at all always fails; one it reads with errors fails
   * only when validation is on, otherwise it is read as far as it goes.
   */
  public AMFAPIModel(File spec, String rootDir, SpecFormat format, boolean skipValidation)
      throws ModelGenerationException {
    // Full resolution inlines referenced schemas, so buildTypes sees the schema on each body
    // instead of a reference.
    ParseOptions options = new ParseOptions();
    options.setResolve(true);
    options.setResolveFully(true);
    String location = spec.getAbsolutePath();
    // SwaggerConverter turns a Swagger 2 spec into the same OpenAPI 3 model, so everything below
    // handles one model for both formats.
    SwaggerParseResult result = format == SpecFormat.SWAGGER_2
        ? new SwaggerConverter().readLocation(location, null, options)
        : new OpenAPIV3Parser().readLocation(location, null, options);
    // The parser may return no message list; an empty list means no errors.
    List<String> messages = orEmpty(result.getMessages());
    OpenAPI openApi = result.getOpenAPI();
    // With no model at all there is nothing to read, so this fails even when validation is
    // skipped.
    if (openApi == null) {
      throw new ModelGenerationException("Could not read spec '" + spec + "': " + String.join("; ", messages));
    }
    // Messages alongside a model mean the spec was read with errors: they fail the read unless
    // skipValidation is set, and are only logged when it is.
    if (!messages.isEmpty()) {
      if (!skipValidation) {
        throw new ModelGenerationException("Invalid spec '" + spec + "': " + String.join("; ", messages));
      }
      LOGGER.warn("Spec '{}' has errors, read as far as it goes: {}", spec, String.join("; ", messages));
    }

    // Without an info section, apiName and description stay null.
    if (openApi.getInfo() != null) {
      apiName = openApi.getInfo().getTitle();
      description = openApi.getInfo().getDescription();
    }
    // Only the first server's URL is kept; with no servers the base URI is null.
    baseUri = openApi.getServers() == null || openApi.getServers().isEmpty() ? null : openApi.getServers().get(0).getUrl();
    operationsModel = new ArrayList<>();
    if (openApi.getPaths() != null) {
      openApi.getPaths().forEach((path, pathItem) -> pathItem.readOperationsMap()
          .forEach((method, operation) -> operationsModel.add(buildOperation(path, method, pathItem, operation))));
    }
  }

  /**
   * Operation parameters come first, then each path parameter whose name and location no operation
   * parameter already has. Example: the path declares id (path) and limit (query), and the
   * operation declares limit (query); the list is the operation's limit, then the path's id.
   */
  private static APIOperationModel buildOperation(String path, PathItem.HttpMethod method, PathItem pathItem,
                                                  Operation operation) {
    // Parameters of the path apply to each of its operations unless the operation declares its own.
    List<Parameter> parameters = new ArrayList<>(orEmpty(operation.getParameters()));
    for (Parameter pathParameter : orEmpty(pathItem.getParameters())) {
      if (parameters.stream().noneMatch(x -> x.getName().equals(pathParameter.getName())
          && x.getIn().equals(pathParameter.getIn()))) {
        parameters.add(pathParameter);
      }
    }

    // Every response whose code starts with "2" (200, 201, 2XX) adds its bodies, so a media type
    // declared by both 200 and 201 appears twice; "default" and error codes add nothing.
    List<APITypeModel> outputs = new ArrayList<>();
    if (operation.getResponses() != null) {
      operation.getResponses().forEach((code, response) -> {
        if (code.startsWith("2")) {
          outputs.addAll(buildTypes(response.getContent()));
        }
      });
    }

    // method.name() gives the upper-case method, e.g. "GET"; the operationId becomes the name and
    // may be null.
    return new APIOperationModel(path, method.name(), operation.getOperationId(), operation.getDescription(),
                                 operation.getRequestBody() == null ? Collections.emptyList()
                                     : buildTypes(operation.getRequestBody().getContent()),
                                 outputs,
                                 buildParameters(parameters, "header"),
                                 buildParameters(parameters, "query"),
                                 buildParameters(parameters, "path"));
  }

  /**
   * Called once per location over the same merged list; parameters in any other location, such as
   * cookie, end up in none of the three lists. The wire name doubles as the display name.
   */
  private static List<APIParameterModel> buildParameters(List<Parameter> parameters, String in) {
    return parameters.stream()
        .filter(x -> in.equals(x.getIn()))
        .map(x -> new APIParameterModel(x.getName(), x.getName(), x.getDescription()))
        .collect(Collectors.toList());
  }

  /**
   * One type per media type key; a body without a schema is EMPTY. A null content gives an empty
   * list.
   */
  private static List<APITypeModel> buildTypes(Content content) {
    List<APITypeModel> types = new ArrayList<>();
    if (content != null) {
      content.forEach((mediaType, body) -> types.add(new APITypeModel(MediaType.valueOf(mediaType),
                                                                       body.getSchema() == null ? APIType.EMPTY : APIType.SCHEMA)));
    }
    return types;
  }

  /**
   * The empty list returned here is immutable, which is why buildOperation copies the operation's
   * parameters into a new list before adding to it.
   */
  private static <T> List<T> orEmpty(List<T> list) {
    return list == null ? Collections.emptyList() : list;
  }
}
