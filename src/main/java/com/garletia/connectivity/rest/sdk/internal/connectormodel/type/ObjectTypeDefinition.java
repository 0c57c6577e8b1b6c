package com.garletia.connectivity.rest.sdk.internal.connectormodel.type;

import com.garletia.connectivity.rest.sdk.internal.connectormodel.type.schema.TypeSchema;

import java.util.List;

import javax.ws.rs.core.MediaType;

/**
 * Type that can parse the content of an object with a {@link TypeSchema}.
 *
 * It can be used in operation inputs or outputs, or in {@link PartParameter} of a multipart body.
 *
 */
public class ObjectTypeDefinition extends TypeDefinition {

  ObjectTypeDefinition(MediaType mediaType, String example, List<String> enumValues, TypeSchema typeSchema,
                       String displayName, String description) {
    // The media type comes from the caller and is not fixed, unlike the multipart type.
    super(mediaType, example, enumValues, typeSchema, displayName, description);
  }
}
