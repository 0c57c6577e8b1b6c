/*
 * Builds a connector descriptor from an API spec and writes it as YAML. scaffoldDescriptorModel
 * parses the spec into an API model, passing the spec's parent folder along with it, and
 * generateConnectorDescriptor fills each descriptor section only when the DescriptorMode flag for
 * it is set, leaving null or an empty list otherwise. Endpoints are built per distinct operation
 * path, each holding the operations on that path with their media types, parameters and display
 * names. writeToYaml serialises the result into a file name that does not overwrite an existing
 * descriptor.
 */
package com.garletia.connectivity.rest.sdk.api;

import com.garletia.connectivity.rest.sdk.internal.connectormodel.ConnectorCategory;
import com.garletia.connectivity.rest.sdk.internal.connectormodel.ConnectorPackage;
import com.garletia.connectivity.rest.sdk.internal.connectormodel.util.NamingUtil;
import com.garletia.connectivity.rest.sdk.internal.descriptor.model.APISpecDescriptor;
import com.garletia.connectivity.rest.sdk.internal.descriptor.model.APIUrlDescriptor;
import com.garletia.connectivity.rest.sdk.internal.descriptor.model.BaseUriDescriptor;
import com.garletia.connectivity.rest.sdk.internal.descriptor.model.ConnectorDescriptor;
import com.garletia.connectivity.rest.sdk.internal.descriptor.model.DescriptorElementLocation;
import com.garletia.connectivity.rest.sdk.internal.descriptor.model.EndPointDescriptor;
import com.garletia.connectivity.rest.sdk.internal.descriptor.model.MavenGavDescriptor;
import com.garletia.connectivity.rest.sdk.internal.descriptor.model.OperationDescriptor;
import com.garletia.connectivity.rest.sdk.internal.descriptor.model.PaginationDeclarationDescriptor;
import com.garletia.connectivity.rest.sdk.internal.descriptor.model.ParameterDescriptor;
import com.garletia.connectivity.rest.sdk.internal.descriptor.model.RequestDescriptor;
import com.garletia.connectivity.rest.sdk.internal.descriptor.model.SecuritySchemeDescriptor;
import com.garletia.connectivity.rest.sdk.internal.descriptor.writer.DescriptorWriter;
import com.garletia.connectivity.rest.sdk.internal.webapi.SpecFormat;
import com.garletia.connectivity.rest.sdk.internal.webapi.exception.ModelGenerationException;
import com.garletia.connectivity.rest.sdk.internal.webapi.model.APIModel;
import com.garletia.connectivity.rest.sdk.internal.webapi.model.APIOperationModel;
import com.garletia.connectivity.rest.sdk.internal.webapi.model.APIParameterModel;
import com.garletia.connectivity.rest.sdk.internal.webapi.model.type.APIType;
import com.garletia.connectivity.rest.sdk.internal.webapi.parser.amf.AMFAPIModel;
import com.garletia.connectivity.rest.sdk.internal.webapi.util.XmlUtils;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class DescriptorScaffolder {

  private static final Logger LOGGER = LogManager.getLogger(DescriptorScaffolder.class);

  /**
   * Group id and version used for every scaffolded Maven coordinate; the artifact id comes from
   * the API name.
   */
  private static final String DEFAULT_MVN_GROUP_ID = "com.garletia.connectors";
  private static final String DEFAULT_MVN_VERSION = "1.0.0-SNAPSHOT";
  /**
   * descriptor.yaml is tried first; the template gives the numbered fallbacks descriptor-1.yaml,
   * descriptor-2.yaml and so on.
   */
  private static final String DESCRIPTOR_FILE_NAME_DEFAULT = "descriptor.yaml";
  private static final String DESCRIPTOR_FILE_NAME_TEMPLATE = "descriptor-%s.yaml";

  private DescriptorScaffolder() {}

  /**
   * Parses, builds and writes in one call; a parse failure surfaces as ModelGenerationException
   * before any file is written.
   */
  public static void scaffoldDescriptor(File spec, SpecFormat format, Path outputDir, DescriptorMode descriptorMode,
                                        boolean skipValidation)
      throws ModelGenerationException, IOException {
    ConnectorDescriptor connectorDescriptor = scaffoldDescriptorModel(spec, format, descriptorMode, skipValidation);
    writeToYaml(connectorDescriptor, outputDir);
  }

  /**
   * skipValidation is handed to the parser unchanged, and the descriptor's spec entry records the
   * path of the given file.
   */
  public static ConnectorDescriptor scaffoldDescriptorModel(File spec, SpecFormat format,
                                                            DescriptorMode descriptorMode,
                                                            boolean skipValidation)
      throws ModelGenerationException {
    APIModel apiModel = new AMFAPIModel(spec, spec.getParent(), format,
                                        skipValidation);

    return generateConnectorDescriptor(spec.toPath(), apiModel, descriptorMode);
  }

  /**
   * Writes in UTF-8 to the name chosen by getOutputFile, so an existing descriptor is not
   * replaced.
   */
  public static void writeToYaml(ConnectorDescriptor connectorDescriptor, Path outputDir) throws IOException {
    String yaml = new DescriptorWriter().write(connectorDescriptor);
    FileUtils.writeStringToFile(getOutputFile(outputDir), yaml, StandardCharsets.UTF_8);
  }

  /**
   * Warns once when descriptor.yaml is taken, then counts upward: with descriptor.yaml and
   * descriptor-1.yaml present, the result is descriptor-2.yaml.
   */
  private static File getOutputFile(Path outputDir) {
    File outputFileCandidate = outputDir.resolve(DESCRIPTOR_FILE_NAME_DEFAULT).toFile();
    if (outputFileCandidate.exists()) {
      LOGGER.warn(String.format("File '%s' already exists.", outputFileCandidate.toString()));
    }

    int i = 1;
    while (outputFileCandidate.exists()) {
      outputFileCandidate = outputDir.resolve(String.format(DESCRIPTOR_FILE_NAME_TEMPLATE, i++)).toFile();
    }

    LOGGER.info(String.format("Writing descriptor to '%s'.", outputFileCandidate.toString()));

    return outputFileCandidate;
  }

  /**
   * Each section is built only when its mode flag is on; off sections become null or, for
   * endpoints, paginations and security, an empty list. The category is always SELECT, the
   * extension XML name derives from the cleaned API name, and the seven trailing nulls leave the
   * remaining descriptor fields unset.
   */
  private static ConnectorDescriptor generateConnectorDescriptor(Path specPath, APIModel apiModel,
                                                                 DescriptorMode descriptorMode) {
    return new ConnectorDescriptor(descriptorMode.isGenerateApiSpec() ? generateAPISpec(specPath) : null,
                                   descriptorMode.isGenerateApiName() ? generateApiName(apiModel) : null,
                                   descriptorMode.isGenerateDescription() ? apiModel.getDescription() : null,
                                   descriptorMode.isGenerateConnectorGav() ? generateConnectorGav(apiModel) : null,
                                   descriptorMode.isGenerateBaseUri() ? generateBaseUri(apiModel) : null,
                                   descriptorMode.isGenerateEndpoints() ? generateEndpoints(apiModel) : Collections.EMPTY_LIST,
                                   descriptorMode.isGeneratePaginations() ? generatePaginations() : Collections.EMPTY_LIST,
                                   descriptorMode.isGenerateSecurity() ? generateSecurity() : Collections.EMPTY_LIST,
                                   ConnectorCategory.SELECT.toString(),
                                   descriptorMode.isGenerateDefaultPackage() ? generateDefaultPackage(apiModel) : null,
                                   descriptorMode.isGenerateExtensionXml()
                                       ? XmlUtils.getXmlName(generateApiName(apiModel))
                                       : null,
                                   null, null, null, null, null, null, null,
                                   DescriptorElementLocation.builder().empty());
  }

  /**
   * The package is built from the cleaned API name, not the raw one.
   */
  private static String generateDefaultPackage(APIModel apiModel) {
    return ConnectorPackage.buildBasePackage(generateApiName(apiModel));
  }

  /**
   * Removes the word api, in any case, wherever whitespace sets it apart: "My API Service" becomes
   * "MyService", since the surrounding spaces go too, and "API Petstore" and "Petstore api" both
   * become "Petstore". "Apiary Store" is left alone because no whitespace follows the leading
   * "Api".
   */
  private static String generateApiName(APIModel apiModel) {
    String notApiName = apiModel.getApiName()
        .replaceAll("[\\s]+(?i)api[\\s]+", "")
        .replaceAll("^(?i)api[\\s]+", "")
        .replaceAll("[\\s]+(?i)api$", "");

    return NamingUtil.makeNameFriendly(notApiName);
  }

  /**
   * Always empty, so security schemes are never scaffolded from the spec.
   */
  private static List<SecuritySchemeDescriptor> generateSecurity() {
    return Collections.emptyList();
  }

  /**
   * distinct keeps the first occurrence of each path in operation order, so an API with GET and
   * POST on /pets yields one /pets endpoint holding both operations.
   */
  private static List<EndPointDescriptor> generateEndpoints(APIModel apiModel) {
    return apiModel.getOperationsModel().stream()
        .map(APIOperationModel::getPath)
        .distinct()
        .map(x -> generateEndpoint(x, apiModel))
        .collect(Collectors.toList());
  }

  /**
   * Each endpoint rescans the full operation list for its path, so the work grows with paths times
   * operations.
   */
  private static EndPointDescriptor generateEndpoint(String path, APIModel apiModel) {
    return new EndPointDescriptor(path, generateOperations(path, apiModel), false, null,
                                  DescriptorElementLocation.builder().empty());
  }

  private static List<OperationDescriptor> generateOperations(String path, APIModel apiModel) {
    // Paths are matched case-sensitively, as generateEndpoints tells them apart.
    return apiModel.getOperationsModel().stream()
        .filter(x -> x.getPath().equals(path))
        .map(DescriptorScaffolder::generateOperation)
        .collect(Collectors.toList());
  }

  /**
   * The HTTP method is lowercased, so "GET" becomes "get". isBodylessResponse runs twice and fills
   * two constructor arguments with the same value.
   */
  private static OperationDescriptor generateOperation(APIOperationModel operationModel) {
    return new OperationDescriptor(operationModel.getHttpMethod().toLowerCase(),
                                   generateOperationDisplayName(operationModel), operationModel.getDescription(),
                                   generateDefaultInputMediaType(operationModel),
                                   generateDefaultOutputMediaType(operationModel),
                                   generateRequest(operationModel), false, null, null,
                                   isBodylessResponse(operationModel),
                                   isBodylessResponse(operationModel),
                                   null, null, null, DescriptorElementLocation.builder().empty(), null);
  }

  /**
   * A null or empty operation name gives a null display name; friendly names are kept as they are
   * and others pass through makeNameFriendly.
   */
  private static String generateOperationDisplayName(APIOperationModel operationModel) {
    if (StringUtils.isEmpty(operationModel.getName())) {
      return null;
    }

    return NamingUtil.isFriendlyName(operationModel.getName()) ? operationModel.getName()
        : NamingUtil.makeNameFriendly(operationModel.getName());
  }

  /**
   * Returns Boolean.TRUE for GET, POST, PATCH or OPTIONS operations with no output model or only
   * empty output types. Every other case returns null, which leaves the value unset.
   */
  private static Boolean isBodylessResponse(APIOperationModel operationModel) {
    boolean methodRequiresBody = operationModel.getHttpMethod().equalsIgnoreCase("GET") ||
        operationModel.getHttpMethod().equalsIgnoreCase("POST") ||
        operationModel.getHttpMethod().equalsIgnoreCase("PATCH") ||
        operationModel.getHttpMethod().equalsIgnoreCase("OPTIONS");

    // An operation with no output model at all needs no type check.
    if (methodRequiresBody && operationModel.getOutputMetadataModel().isEmpty()) {
      return true;
    }

    // allMatch is true on an empty stream, but that case has already returned above for these
    // methods, and other methods get null either way.
    boolean emptyBody = operationModel.getOutputMetadataModel().stream()
        .allMatch(x -> x.getApiType() == null || x.getApiType().equals(APIType.EMPTY));

    if (methodRequiresBody && emptyBody) {
      return true;
    }

    return null;
  }


  /**
   * Only the first input metadata entry is consulted; an empty list or a null media type there
   * gives null even if later entries have one.
   */
  private static String generateDefaultInputMediaType(APIOperationModel operationModel) {
    if (!operationModel.getInputMetadataModel().isEmpty() &&
        operationModel.getInputMetadataModel().get(0).getMediaType() != null) {
      return operationModel.getInputMetadataModel().get(0).getMediaType().toString();
    }

    return null;
  }

  /**
   * Same rule as for input: the first output entry's media type, else null.
   */
  private static String generateDefaultOutputMediaType(APIOperationModel operationModel) {
    if (!operationModel.getOutputMetadataModel().isEmpty() &&
        operationModel.getOutputMetadataModel().get(0).getMediaType() != null) {
      return operationModel.getOutputMetadataModel().get(0).getMediaType().toString();
    }

    return null;
  }

  /**
   * Headers, query parameters and URI parameters map one to one onto descriptor parameters; the
   * fourth list starts empty and can be added to.
   */
  private static RequestDescriptor generateRequest(APIOperationModel operationModel) {
    return new RequestDescriptor(generateParameters(operationModel.getHeadersModel()),
                                 generateParameters(operationModel.getQueryParamsModel()),
                                 generateParameters(operationModel.getUriParamsModel()), new LinkedList<>(),
                                 DescriptorElementLocation.builder().empty());
  }

  private static List<ParameterDescriptor> generateParameters(List<APIParameterModel> parametersModel) {
    return parametersModel.stream()
        .map(DescriptorScaffolder::generateParameter)
        .collect(Collectors.toList());
  }

  /**
   * Keeps the parameter's external name and description; the last two value arguments are the same
   * constants for every parameter.
   */
  private static ParameterDescriptor generateParameter(APIParameterModel parameterModel) {
    return new ParameterDescriptor(generateParameterDisplayName(parameterModel), parameterModel.getExternalName(),
                                   parameterModel.getDescription(),
                                   false, null,
                                   DescriptorElementLocation.builder().empty());
  }

  /**
   * Friendly display names are kept as they are; others go through makeNameFriendly.
   */
  private static String generateParameterDisplayName(APIParameterModel parameterModel) {
    return NamingUtil.isFriendlyName(parameterModel.getDisplayName()) ? parameterModel.getDisplayName()
        : NamingUtil.makeNameFriendly(parameterModel.getDisplayName());
  }

  /**
   * Always empty, so pagination declarations are never derived from the spec.
   */
  private static List<PaginationDeclarationDescriptor> generatePaginations() {
    return Collections.emptyList();
  }

  /**
   * Stores the spec's base URI with the literal type "parameter" and an empty list.
   */
  private static BaseUriDescriptor generateBaseUri(APIModel apiModel) {
    return new BaseUriDescriptor(apiModel.getBaseUri(), "parameter", Collections.emptyList(),
                                 DescriptorElementLocation.builder().empty());
  }

  /**
   * The artifact id comes from the raw API name through XmlUtils.getXmlName, not from the cleaned
   * name used for the package and extension XML name.
   */
  private static MavenGavDescriptor generateConnectorGav(APIModel apiModel) {
    return new MavenGavDescriptor(DEFAULT_MVN_GROUP_ID, XmlUtils.getXmlName(apiModel.getApiName()), DEFAULT_MVN_VERSION,
                                  DescriptorElementLocation.builder().empty());
  }

  /**
   * Stores the spec path string as it was passed in, without making it absolute; the second
   * argument is null.
   */
  private static APISpecDescriptor generateAPISpec(Path specPath) {
    return new APIUrlDescriptor(specPath.toString(), null);
  }

}
