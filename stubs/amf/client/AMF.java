// Stand-in for the maker's AML processor class, written for this project: only the members its callers use.
package amf.client;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.io.IOUtils;
import org.yaml.snakeyaml.LoaderOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.constructor.SafeConstructor;

/**
 * Registers dialect documents. A dialect is read from its URL together with the vocabularies it
 * uses, and each class and property term of its node mappings must be declared in a vocabulary it
 * uses or name an external prefix.
 */
public class AMF {

  private static final String DIALECT_HEADER = "#%Dialect 1.0";
  private static final String VOCABULARY_HEADER = "#%Vocabulary 1.0";
  private static final List<String> SCALAR_RANGES =
      List.of("string", "boolean", "integer", "number", "uri", "any");
  private static final Map<String, Map<String, Object>> REGISTERED_DIALECTS = new ConcurrentHashMap<>();

  private AMF() {}

  /**
   * Reads and checks the dialect at the URL; the future fails when it is not a valid dialect.
   */
  public static CompletableFuture<Void> registerDialect(String url) {
    CompletableFuture<Void> result = new CompletableFuture<>();
    try {
      Map<String, Object> dialect = load(new URL(url), DIALECT_HEADER);
      Map<String, Collection<?>> vocabularyTerms = new HashMap<>();
      for (Map.Entry<String, Object> use : map(dialect.get("uses")).entrySet()) {
        Map<String, Object> vocabulary = load(new URL(new URL(url), String.valueOf(use.getValue())), VOCABULARY_HEADER);
        vocabularyTerms.put(use.getKey() + ".class", map(vocabulary.get("classTerms")).keySet());
        vocabularyTerms.put(use.getKey() + ".property", map(vocabulary.get("propertyTerms")).keySet());
      }
      Map<String, Object> nodeMappings = map(dialect.get("nodeMappings"));
      Map<String, Object> externals = map(dialect.get("external"));
      checkRange(map(map(dialect.get("documents")).get("root")).get("encodes"), nodeMappings);
      for (Map.Entry<String, Object> nodeMapping : nodeMappings.entrySet()) {
        Map<String, Object> node = map(nodeMapping.getValue());
        if (node.containsKey("union")) {
          checkRange(node.get("union"), nodeMappings);
          continue;
        }
        checkTerm(node.get("classTerm"), "class", vocabularyTerms, externals);
        for (Object property : map(node.get("mapping")).values()) {
          checkTerm(map(property).get("propertyTerm"), "property", vocabularyTerms, externals);
          checkRange(map(property).get("range"), nodeMappings);
        }
      }
      REGISTERED_DIALECTS.put(dialect.get("dialect") + " " + dialect.get("version"), dialect);
      result.complete(null);
    } catch (IOException | RuntimeException e) {
      result.completeExceptionally(e);
    }
    return result;
  }

  private static Map<String, Object> load(URL url, String header) throws IOException {
    String text;
    try (InputStream stream = url.openStream()) {
      text = IOUtils.toString(stream, StandardCharsets.UTF_8);
    }
    if (!text.startsWith(header + "\n") && !text.startsWith(header + "\r")) {
      throw new IllegalArgumentException("Document at " + url + " does not start with " + header);
    }
    Object document = new Yaml(new SafeConstructor(new LoaderOptions())).load(text);
    if (!(document instanceof Map)) {
      throw new IllegalArgumentException("Document at " + url + " is not a map");
    }
    return map(document);
  }

  @SuppressWarnings("unchecked")
  private static Map<String, Object> map(Object value) {
    return value instanceof Map ? (Map<String, Object>) value : Collections.emptyMap();
  }

  /**
   * A term is written as "alias.name": the alias names a used vocabulary that declares the name, or
   * an external prefix.
   */
  private static void checkTerm(Object term, String kind, Map<String, Collection<?>> vocabularyTerms,
                                Map<String, Object> externals) {
    String[] parts = String.valueOf(term).split("\\.", 2);
    Collection<?> declared = vocabularyTerms.get(parts[0] + "." + kind);
    boolean known = parts.length == 2
        && (externals.containsKey(parts[0]) || declared != null && declared.contains(parts[1]));
    if (!known) {
      throw new IllegalArgumentException("Unknown " + kind + " term: " + term);
    }
  }

  private static void checkRange(Object range, Map<String, Object> nodeMappings) {
    for (Object name : range instanceof List ? (List<?>) range : List.of(String.valueOf(range))) {
      if (!SCALAR_RANGES.contains(name) && !nodeMappings.containsKey(name)) {
        throw new IllegalArgumentException("Unknown range: " + name);
      }
    }
  }
}
