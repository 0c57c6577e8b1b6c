package com.garletia.connectivity.rest.sdk.internal.connectormodel.type;

import com.garletia.connectivity.rest.sdk.internal.connectormodel.parameter.PartParameter;
import com.garletia.connectivity.rest.sdk.internal.connectormodel.type.schema.TypeSchema;

import java.util.List;

import javax.ws.rs.core.MediaType;

/**
 * Type that is sent in the multipart body in its parts.
 *
 * It can be used in operation inputs or outputs, or in {@link PartParameter} of a multipart body.
 *
 */
public class MultipartTypeDefinition extends TypeDefinition {

  private final List<PartParameter> parts;

  MultipartTypeDefinition(String example, List<String> enumValues, TypeSchema typeSchema,
                          List<PartParameter> parts, String displayName, String description) {
    // The media type is always multipart/form-data; the part list is kept by reference and not
    // copied.
    super(MediaType.MULTIPART_FORM_DATA_TYPE, example, enumValues, typeSchema, displayName, description);
    this.parts = parts;
  }

  public List<PartParameter> getParts() {
    return parts;
  }
}
