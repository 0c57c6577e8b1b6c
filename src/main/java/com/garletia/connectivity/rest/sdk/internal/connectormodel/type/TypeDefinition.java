/*
 * Base of the type model. Each definition holds a media type, an example, enum values, an optional
 * schema, a display name and a description, all final once built. The class is abstract and its
 * constructor package-private, so outside code gets instances through the static factories. Each
 * factory picks one subclass and passes its arguments straight on, except simplePrimitiveType,
 * which supplies defaults. The getters return the stored values as they are.
 */
package com.garletia.connectivity.rest.sdk.internal.connectormodel.type;

import com.garletia.connectivity.rest.sdk.internal.connectormodel.parameter.PartParameter;
import com.garletia.connectivity.rest.sdk.internal.connectormodel.type.schema.TypeSchema;

import java.util.LinkedList;
import java.util.List;

import javax.ws.rs.core.MediaType;

/**
 * Type of an operation input or output, or of a parameter: its media type, schema and examples.
 * Instances are made through the static factory methods, one per kind.
 */
public abstract class TypeDefinition {

  private final MediaType mediaType;
  private final String example;
  private final List<String> enumValues;
  private final TypeSchema typeSchema;
  private final String displayName;
  private final String description;

  /**
   * Stores each argument as given, with no copy and no null check.
   */
  TypeDefinition(MediaType mediaType, String example, List<String> enumValues, TypeSchema typeSchema,
                 String displayName, String description) {
    this.mediaType = mediaType;
    this.example = example;
    this.enumValues = enumValues;
    this.typeSchema = typeSchema;
    this.displayName = displayName;
    this.description = description;
  }

  /**
   * A primitive type with no example, enum values, schema, name or description. Files are
   * application/octet-stream, every other kind text/plain.
   */
  public static TypeDefinition simplePrimitiveType(PrimitiveTypeDefinition.PrimitiveType primitiveType) {
    // The only kind that changes the media type is FILE: FILE gives application/octet-stream,
    // while STRING, DATE and every other kind give text/plain.
    MediaType mediaType = primitiveType == PrimitiveTypeDefinition.PrimitiveType.FILE
        ? MediaType.APPLICATION_OCTET_STREAM_TYPE : MediaType.TEXT_PLAIN_TYPE;
    // A new empty list is passed for enum values instead of null, so callers can iterate it
    // without a check. Example, display name and description stay null.
    return new PrimitiveTypeDefinition(mediaType, null, new LinkedList<>(), primitiveType, null, null);
  }

  /**
   * Unlike simplePrimitiveType, the caller supplies every value here, including the media type,
   * which may differ from text/plain.
   */
  public static TypeDefinition primitiveType(MediaType mediaType, String example, List<String> enumValues,
                                             PrimitiveTypeDefinition.PrimitiveType primitiveType,
                                             String displayName, String description) {
    return new PrimitiveTypeDefinition(mediaType, example, enumValues, primitiveType, displayName, description);
  }

  /**
   * Takes no schema argument, unlike objectType and unionType.
   */
  public static TypeDefinition emptyType(MediaType mediaType, String example, List<String> enumValues,
                                         String displayName, String description) {
    return new EmptyTypeDefinition(mediaType, example, enumValues, displayName, description);
  }

  public static TypeDefinition objectType(MediaType mediaType, String example, List<String> enumValues,
                                          TypeSchema typeSchema, String displayName, String description) {
    return new ObjectTypeDefinition(mediaType, example, enumValues, typeSchema, displayName, description);
  }

  /**
   * The member types go in unionTypes, separate from the union's own schema.
   */
  public static TypeDefinition unionType(MediaType mediaType, String example, List<String> enumValues,
                                         TypeSchema typeSchema, List<TypeDefinition> unionTypes,
                                         String displayName, String description) {
    return new UnionTypeDefinition(mediaType, example, enumValues, typeSchema, unionTypes, displayName, description);
  }

  /**
   * The only factory with no media type argument; it adds the list of parts instead.
   */
  public static TypeDefinition multipartType(String example, List<String> enumValues, TypeSchema typeSchema,
                                             List<PartParameter> parts, String displayName, String description) {
    return new MultipartTypeDefinition(example, enumValues, typeSchema, parts, displayName, description);
  }

  public MediaType getMediaType() {
    return mediaType;
  }

  public String getExample() {
    return example;
  }

  /**
   * simplePrimitiveType makes this empty, but the other factories pass the caller's list through,
   * so it may be null or shared with the caller.
   */
  public List<String> getEnumValues() {
    return enumValues;
  }

  /**
   * The schema describing the content, or null when there is none (empty and primitive types).
   */
  public TypeSchema getTypeSchema() {
    return typeSchema;
  }

  public String getDisplayName() {
    return displayName;
  }

  public String getDescription() {
    return description;
  }
}
