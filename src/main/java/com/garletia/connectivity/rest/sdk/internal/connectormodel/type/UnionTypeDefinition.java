package com.garletia.connectivity.rest.sdk.internal.connectormodel.type;

import com.garletia.connectivity.rest.sdk.internal.connectormodel.type.schema.TypeSchema;

import java.util.List;

import javax.ws.rs.core.MediaType;

/**
 * Type whose value can be any one of a list of types.
 *
 * It can be used in operation inputs or outputs, or in {@link PartParameter} of a multipart body.
 *
 */
public class UnionTypeDefinition extends TypeDefinition {

  private final List<TypeDefinition> unionTypes;

  UnionTypeDefinition(MediaType mediaType, String example, List<String> enumValues, TypeSchema typeSchema,
                      List<TypeDefinition> unionTypes, String displayName, String description) {
    super(mediaType, example, enumValues, typeSchema, displayName, description);
    // The list of member types is kept by reference, so later changes to the caller's list show
    // here.
    this.unionTypes = unionTypes;
  }

  public List<TypeDefinition> getUnionTypes() {
    return unionTypes;
  }
}
