/*
 * Static helpers that drain Mule payloads (null, String, cursor providers or plain input streams)
 * into String typed values with a chosen media type and charset, closing what they read, and that
 * load XML or JSON schemas from the classpath as metadata types. The consume methods all funnel
 * into consumeStringTransformAndClose, which picks a reading path per payload type and closes what
 * it opens. resolveCharset supplies the charset fallback chain shared by toPayloadTypedValue and
 * toList. Schema loading strips a leading slash, reads the resource text and hands it to the Mule
 * type loaders.
 */
package com.garletia.connectivity.rest.commons.internal.util;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Optional;

import org.mule.metadata.api.model.MetadataFormat;
import org.mule.metadata.api.model.MetadataType;
import org.mule.metadata.api.model.impl.BaseMetadataType;
import org.mule.metadata.json.api.JsonTypeLoader;
import org.mule.metadata.xml.api.SchemaCollector;
import org.mule.metadata.xml.api.XmlTypeLoader;
import org.mule.runtime.api.metadata.DataType;
import org.mule.runtime.api.metadata.MediaType;
import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.api.streaming.CursorProvider;
import org.mule.runtime.api.streaming.bytes.CursorStreamProvider;
import org.mule.runtime.core.api.functional.Either;
import org.mule.runtime.core.api.util.IOUtils;
import org.mule.runtime.extension.api.runtime.operation.Result;

public final class RestSdkUtils {

  private RestSdkUtils() {}

  /**
   * Closes the provider before releasing its resources; both calls run in sequence with no guard,
   * so an exception from close skips the release.
   */
  public static void closeAndRelease(CursorProvider<?> cursorProvider) {
    cursorProvider.close();
    cursorProvider.releaseResources();
  }

  /**
   * Accepts any payload: cursor providers are closed and released, input streams are closed with
   * exceptions swallowed, and anything else, including null or a String, is left untouched.
   */
  public static void closeStream(Object stream) {
    if (stream instanceof CursorProvider<?>) {
      closeAndRelease((CursorProvider<?>) stream);
    } else if (stream instanceof InputStream) {
      IOUtils.closeQuietly((InputStream) stream);
    }
  }

  /**
   * Uses the target charset as the source charset too, so the bytes are read in the same charset
   * the result is tagged with.
   */
  public static TypedValue<String> consumeStringAndClose(Object stream, MediaType targetMediaType, Charset targetCharset) {
    return consumeStringTransformAndClose(stream, targetCharset, targetMediaType, targetCharset);
  }

  public static TypedValue<InputStream> consumeToOfflineStreamAndClose(Object stream, MediaType targetMediaType,
                                                                       Charset targetCharset) {
    // The whole payload is drained into memory first, so the returned stream no longer depends on
    // the original, which is closed by the time this returns.
    TypedValue<String> string = consumeStringAndClose(stream, targetMediaType, targetCharset);
    // The new data type keeps the media type of the string value, and the byte length is copied
    // from it.
    return new TypedValue<>(new ByteArrayInputStream(string.getValue().getBytes()),
                            DataType.builder().type(InputStream.class).mediaType(string.getDataType().getMediaType()).build(),
                            string.getByteLength());
  }

  public static TypedValue<String> consumeStringTransformAndClose(Object stream, Charset sourceCharset,
                                                                  MediaType targetMediaType, Charset targetCharset) {

    // A null payload yields an empty string rather than null, still tagged with the target media
    // type and charset.
    if (stream == null) {
      return toTypedValue("", targetMediaType, targetCharset);
    }

    // A String is taken as already decoded: sourceCharset is ignored and nothing is closed.
    if (stream instanceof String) {
      return toTypedValue((String) stream, targetMediaType, targetCharset);
    }

    // Either lets both stream kinds share one reduce call, with one branch for each.
    Either<CursorStreamProvider, InputStream> content;
    if (stream instanceof CursorStreamProvider) {
      content = Either.left((CursorStreamProvider) stream);
    } else if (stream instanceof InputStream) {
      content = Either.right((InputStream) stream);
    } else {
      // Any other payload type, such as a byte array, is rejected before anything is read or
      // closed.
      throw new IllegalArgumentException("Cannot consume stream of unsupported type: " + stream.getClass()
          .getName());
    }

    return content.reduce(provider -> {
      try {
        // The provider is closed and released in finally even when opening or reading the cursor
        // throws; the cursor itself is closed by doConsumeAndClose.
        return doConsumeAndClose(provider.openCursor(), sourceCharset, targetMediaType, targetCharset);
      } finally {
        closeAndRelease(provider);
      }
    }, in -> doConsumeAndClose(in, sourceCharset, targetMediaType, targetCharset));
  }

  /**
   * Reads the stream fully with sourceCharset, then tags the text with the target media type and
   * charset; the finally block closes the stream quietly, so a read failure still closes it.
   */
  private static TypedValue<String> doConsumeAndClose(InputStream stream, Charset sourceCharset, MediaType targetMediaType,
                                                      Charset targetCharset) {
    try {
      return toTypedValue(IOUtils.toString(stream, sourceCharset), targetMediaType, targetCharset);
    } finally {
      IOUtils.closeQuietly(stream);
    }
  }

  /**
   * The data type carries only media type and charset; no byte length is set.
   */
  public static TypedValue<String> toTypedValue(String value, MediaType mediaType, Charset encoding) {
    return new TypedValue<>(value,
                            DataType.builder()
                                .mediaType(mediaType)
                                .charset(encoding)
                                .build());
  }

  /**
   * The Java type comes from the output's runtime class, so the output must be non-null. Without a
   * media type the value is tagged application/java, and the charset falls back to that type's
   * charset and then the JVM default through resolveCharset.
   */
  public static <T> TypedValue<T> toPayloadTypedValue(Result<T, ?> result) {
    return new TypedValue<>(result.getOutput(),
                            DataType.builder()
                                .type(result.getOutput().getClass())
                                .mediaType(result.getMediaType().orElse(MediaType.APPLICATION_JAVA))
                                .charset(resolveCharset(result.getMediaType(), MediaType.APPLICATION_JAVA))
                                .build());
  }

  /**
   * Null on either side gives false. Both sides are lowercased in the default locale, so
   * ("Content-Type", "TYPE") gives true.
   */
  public static boolean containsIgnoreCase(String value, String predicate) {
    if (value == null || predicate == null) {
      return false;
    }

    return value.toLowerCase().contains(predicate.toLowerCase());
  }

  public static boolean isNotBlank(final String v) {
    return !isBlank(v);
  }

  /**
   * True for null, empty or whitespace-only input as judged by Character.isWhitespace: " \t" is
   * blank, " a " is not.
   */
  public static boolean isBlank(final CharSequence cs) {
    final int strLen;
    if (cs == null || (strLen = cs.length()) == 0) {
      return true;
    }
    for (int i = 0; i < strLen; i++) {
      if (!Character.isWhitespace(cs.charAt(i))) {
        return false;
      }
    }
    return true;
  }


  public static String readSchema(ClassLoader classLoader, String schemaPath) {
    // The missing-resource IllegalArgumentException is thrown inside the try, so the catch below
    // wraps it in a RuntimeException like any read failure; try-with-resources closes the stream
    // either way.
    try (InputStream in = classLoader.getResourceAsStream(schemaPath)) {
      if (in == null) {
        throw new IllegalArgumentException("Could not find schema at " + schemaPath);
      }

      return IOUtils.toString(in);
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * Loads the element type named qName from an XSD on the classpath; a type the loader cannot find
   * becomes a RuntimeException naming the path and QName.
   */
  public static MetadataType loadXmlSchema(ClassLoader classLoader, String schemaPath, String qName) {
    // Nothing mandates the path should start with '/'.
    schemaPath = makeRelativePath(schemaPath);

    String schemaContent = readSchema(classLoader, schemaPath);
    // The resource URL, not its content, becomes the schema's identifier in the collector, while
    // the content is passed as a separate stream.
    final URL schemaURL = classLoader.getResource(schemaPath);
    SchemaCollector schemaCollector = SchemaCollector.getInstance()
        .addSchema(schemaURL.toString(), new ByteArrayInputStream(schemaContent.getBytes()));

    Optional<MetadataType> metadataType = new XmlTypeLoader(schemaCollector).load(qName);

    if (!metadataType.isPresent()) {
      throw new RuntimeException("Could not load XML Schema " + schemaPath + " QName:" + qName);
    }

    return metadataType.get();
  }

  /**
   * Loads a JSON schema as a metadata type, then stores the given format on the result through
   * reflection; reflection lookup or access failures become a RuntimeException.
   */
  public static MetadataType loadJsonSchema(ClassLoader classLoader, String schemaPath, MetadataFormat metadataFormat) {

    // Nothing mandates the path should start with '/'.
    schemaPath = makeRelativePath(schemaPath);

    String schemaContent = readSchema(classLoader, schemaPath);

    Optional<MetadataType> optionalMetadataType = new JsonTypeLoader(schemaContent).load(null);

    if (!optionalMetadataType.isPresent()) {
      throw new RuntimeException("Could not load Json Schema " + schemaPath);
    }

    MetadataType metadataType = optionalMetadataType.get();

    try {
      setMetadataFormat(metadataType, metadataFormat);
      return metadataType;
    } catch (NoSuchFieldException | IllegalAccessException e) {
      throw new RuntimeException("Could not set MetadataFormat to MetadataType", e);
    }
  }

  /**
   * Writes the private metadataFormat field declared on BaseMetadataType. The passed type must be
   * an instance of that class or a subclass, otherwise Field.set throws IllegalArgumentException,
   * which loadJsonSchema does not catch.
   */
  private static void setMetadataFormat(MetadataType metadataType, MetadataFormat newMetadataFormat)
      throws NoSuchFieldException, IllegalAccessException {
    Field metadataFormatField = BaseMetadataType.class.getDeclaredField("metadataFormat");
    metadataFormatField.setAccessible(true);
    metadataFormatField.set(metadataType, newMetadataFormat);
  }

  /**
   * Strips one leading slash only, matching classloader resource names: "/schemas/a.json" becomes
   * "schemas/a.json", while "//a.json" keeps one slash.
   */
  private static String makeRelativePath(String path) {
    // Nothing mandates the path should start with '/'.
    return path.startsWith("/")
        ? path.substring(1)
        : path;
  }

  /**
   * Every value is consumed and closed, so the iterator's streams cannot be read again. Values
   * already in the target charset are read with it directly; the rest are decoded with their own
   * charset first, or the default media type's when they declare none.
   */
  public static List<TypedValue<String>> toList(Iterator<TypedValue<?>> iterator, MediaType mediaType,
                                                MediaType defaultMediaType) {
    // LinkedList keeps the values in the iterator's order.
    List<TypedValue<String>> list = new LinkedList<>();
    // The target charset comes from mediaType, else defaultMediaType, else the JVM default.
    Charset encoding = resolveCharset(Optional.of(mediaType), defaultMediaType);

    iterator.forEachRemaining(v -> {
      TypedValue<String> stringTypedValue;
      // Only a declared charset equal to the target takes this path; a value with no charset goes
      // to the else branch even if its fallback charset would match.
      if (v.getDataType().getMediaType().getCharset().isPresent()
          && v.getDataType().getMediaType().getCharset().get().equals(encoding)) {
        stringTypedValue = consumeStringAndClose(v.getValue(), mediaType, encoding);
      } else {
        // A value that declares no charset is decoded with the default media type's, else the JVM's.
        stringTypedValue =
            consumeStringTransformAndClose(v.getValue(), resolveCharset(Optional.of(v.getDataType().getMediaType()),
                                                                        defaultMediaType),
                                           mediaType, encoding);
      }
      list.add(stringTypedValue);
    });

    return list;
  }

  /**
   * Fallback order is the media type's own charset, then defaultMediaType's, then
   * Charset.defaultCharset(); for example an empty Optional with a default of text/plain;
   * charset=UTF-16 resolves to UTF-16.
   */
  public static Charset resolveCharset(Optional<MediaType> mediaType, MediaType defaultMediaType) {
    return mediaType
        .flatMap(MediaType::getCharset)
        .orElseGet(() -> defaultMediaType.getCharset().orElse(Charset.defaultCharset()));
  }

  /**
   * Maps null to null rather than to an empty typed value; anything else is wrapped with
   * TypedValue.of.
   */
  public static TypedValue<?> getTypedValueOrNull(Object o) {
    return o != null ? TypedValue.of(o) : null;
  }

}
