package com.garletia.connectivity.rest.sdk.internal.connectormodel.parameter;

import com.garletia.connectivity.rest.sdk.internal.connectormodel.type.TypeDefinition;

import java.util.LinkedList;

/**
 * A named part of a multipart body; its type definition gives the part's media type and schema.
 */
public class PartParameter extends Parameter {

  public PartParameter(String displayName, String externalName, TypeDefinition typeDefinition, String description,
                       boolean required) {
    super(displayName, externalName, ParameterType.PART, typeDefinition, description, required, null, false, null,
          new LinkedList<>());
  }
}
