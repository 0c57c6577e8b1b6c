// Stand-in for the maker's JSON schema loader, written for this project: only the members its callers use.
package org.mule.metadata.json.api;

import static org.mule.metadata.api.model.MetadataFormat.JSON;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

import org.json.JSONObject;
import org.mule.metadata.api.model.ArrayType;
import org.mule.metadata.api.model.MetadataType;
import org.mule.metadata.api.model.ObjectType;
import org.mule.metadata.api.model.SimpleType;
import org.mule.metadata.api.model.SimpleType.Kind;

/**
 * Turns a JSON schema into types of the JSON format.
 */
public class JsonTypeLoader {

  private final JSONObject schema;

  public JsonTypeLoader(String schema) {
    this.schema = new JSONObject(schema);
  }

  /**
   * Loads the type at a reference such as {@code #/definitions/User}, or the schema's root type for null.
   *
   * @return the type, or empty when the reference points at nothing.
   */
  public Optional<MetadataType> load(String typeIdentifier) {
    Object node = typeIdentifier == null ? schema : schema.optQuery(typeIdentifier);
    return node instanceof JSONObject ? Optional.of(toType((JSONObject) node)) : Optional.empty();
  }

  private MetadataType toType(JSONObject node) {
    if (node.has("$ref")) {
      return load(node.getString("$ref"))
          .orElseThrow(() -> new IllegalArgumentException("Unresolved reference " + node.getString("$ref")));
    }
    String type = node.optString("type", node.has("properties") ? "object" : node.has("items") ? "array" : "");
    switch (type) {
      case "object":
        Map<String, MetadataType> fields = new LinkedHashMap<>();
        JSONObject properties = node.optJSONObject("properties", new JSONObject());
        for (String name : properties.keySet()) {
          fields.put(name, toType(properties.getJSONObject(name)));
        }
        return new ObjectType(JSON, fields);
      case "array":
        JSONObject items = node.optJSONObject("items");
        return new ArrayType(JSON, items == null ? new SimpleType(JSON, Kind.ANY) : toType(items));
      case "string":
        return new SimpleType(JSON, Kind.STRING);
      case "number":
        return new SimpleType(JSON, Kind.NUMBER);
      case "integer":
        return new SimpleType(JSON, Kind.INTEGER);
      case "boolean":
        return new SimpleType(JSON, Kind.BOOLEAN);
      default:
        return new SimpleType(JSON, Kind.ANY);
    }
  }
}
