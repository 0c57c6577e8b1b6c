/*
 * Type definition for operations without a body: it passes null as the schema, and only code in
 * this package can construct it.
 */
package com.garletia.connectivity.rest.sdk.internal.connectormodel.type;

import java.util.List;

import javax.ws.rs.core.MediaType;

/**
 * Type for operations that have no body.
 */
public class EmptyTypeDefinition extends TypeDefinition {

  EmptyTypeDefinition(MediaType mediaType, String example, List<String> enumValues, String displayName, String description) {
    super(mediaType, example, enumValues, null, displayName, description);
  }
}
