/*
 * Checks the RestSdkUtils helpers that turn payloads into typed values. They consume strings,
 * streams and cursor stream providers into strings or offline streams, decode lists of values each
 * with its own charset, and resolve a charset in order of precedence. They also test strings, wrap
 * Result payloads and close streams. Two recording fakes, Stream and Provider, note calls to close
 * and releaseResources, so the tests can check that consuming something closes it.
 */
package com.garletia.connectivity.rest.commons.internal.util;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_16;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.List;
import java.util.Optional;

import org.junit.Test;
import org.mule.runtime.api.metadata.DataType;
import org.mule.runtime.api.metadata.MediaType;
import org.mule.runtime.api.metadata.TypedValue;
import org.mule.runtime.api.streaming.bytes.CursorStreamProvider;
import org.mule.runtime.extension.api.runtime.operation.Result;

public class RestSdkUtilsTest {

  /**
   * Media type with no charset; tests attach one with withCharset wherever the expected result
   * carries it.
   */
  private static final MediaType JSON = MediaType.create("application", "json");

  /**
   * An in-memory stream whose close only records the call, so the test can assert it happened and
   * the bytes stay readable.
   */
  private static class Stream extends ByteArrayInputStream {

    boolean closed;

    Stream(String content, Charset charset) {
      // The content is encoded with the given charset, so decoding it with another charset would
      // garble any non-ASCII text.
      super(content.getBytes(charset));
    }

    @Override
    public void close() {
      closed = true;
    }
  }

  /**
   * Hands out one recording Stream and records close and releaseResources, so a test can check
   * that all three are called.
   */
  private static class Provider implements CursorStreamProvider {

    /**
     * Encoded in UTF-16 to match the charset the provider test asks for; ß is non-ASCII, so a
     * wrong decode would show.
     */
    final Stream cursor = new Stream("ß", UTF_16);
    boolean closed;
    boolean released;

    public InputStream openCursor() { return cursor; }

    public void close() { closed = true; }

    public void releaseResources() { released = true; }
  }

  @Test
  public void consumesStringsStreamsAndProvidersAndClosesThem() {
    // Expected media type: the given media type with the requested charset attached.
    MediaType target = JSON.withCharset(UTF_16);
    // A plain String comes back as the value, typed with the media type and charset.
    TypedValue<String> fromString = RestSdkUtils.consumeStringAndClose("ß", JSON, UTF_16);
    assertEquals("ß", fromString.getValue());
    assertEquals(target, fromString.getDataType().getMediaType());

    Stream stream = new Stream("ß", UTF_16);
    assertEquals("ß", RestSdkUtils.consumeStringAndClose(stream, JSON, UTF_16).getValue());
    assertTrue(stream.closed);

    Provider provider = new Provider();
    TypedValue<String> fromProvider = RestSdkUtils.consumeStringAndClose(provider, JSON, UTF_16);
    assertEquals("ß", fromProvider.getValue());
    assertEquals(target, fromProvider.getDataType().getMediaType());
    // Consuming a provider closes the cursor it opened, and also closes and releases the provider.
    assertTrue(provider.cursor.closed && provider.closed && provider.released);

    // Any other input type is rejected, with its class name in the message.
    IllegalArgumentException unsupported = assertThrows(IllegalArgumentException.class,
        () -> RestSdkUtils.consumeStringAndClose(42, JSON, UTF_8));
    assertEquals("Cannot consume stream of unsupported type: java.lang.Integer", unsupported.getMessage());
  }

  @Test
  public void consumesToAnOfflineStream() throws Exception {
    Stream stream = new Stream("abc", UTF_8);
    // The source stream is read and closed, and the result is typed as InputStream with the media
    // type plus the charset.
    TypedValue<InputStream> offline = RestSdkUtils.consumeToOfflineStreamAndClose(stream, JSON, UTF_8);
    assertTrue(stream.closed);
    assertEquals("abc", new String(offline.getValue().readAllBytes(), UTF_8));
    assertEquals(InputStream.class, offline.getDataType().getType());
    assertEquals(JSON.withCharset(UTF_8), offline.getDataType().getMediaType());
  }

  /**
   * Wraps content encoded in charset in a typed value whose data type declares that same charset.
   */
  private static TypedValue<?> value(String content, Charset charset) {
    return new TypedValue<>(new Stream(content, charset), DataType.builder().mediaType(JSON).charset(charset).build());
  }

  @Test
  public void listsValuesDecodedWithTheirOwnCharset() {
    // Bytes encoded in ISO-8859-1 with no charset in the data type, so decoding must fall back to
    // a charset given to toList.
    TypedValue<?> noCharset = new TypedValue<>(new Stream("é", ISO_8859_1), DataType.builder().mediaType(JSON).build());
    // The second argument is the media type each result is typed with; the third supplies the
    // charset for values that declare none.
    List<TypedValue<String>> list = RestSdkUtils.toList(List.<TypedValue<?>>of(value("é", UTF_8), value("é", ISO_8859_1), noCharset)
        .iterator(), JSON.withCharset(UTF_8), JSON.withCharset(ISO_8859_1));
    assertEquals("é", list.get(0).getValue());
    assertEquals("é", list.get(1).getValue());
    // The decoded string is typed with the target media type, not with the ISO-8859-1 charset it
    // was decoded from.
    assertEquals(JSON.withCharset(UTF_8), list.get(1).getDataType().getMediaType());
    // In ISO-8859-1, é is the single byte 0xE9, which is not valid UTF-8 on its own, so this
    // passes only if the fallback ISO-8859-1 charset is used.
    assertEquals("é", list.get(2).getValue());
  }

  @Test
  public void resolvesCharsetFromMediaTypeThenDefaultThenJvm() {
    // Precedence: first the media type's own charset, then the default media type's charset, then
    // the JVM default when neither gives one.
    assertEquals(UTF_16, RestSdkUtils.resolveCharset(Optional.of(JSON.withCharset(UTF_16)), JSON.withCharset(UTF_8)));
    assertEquals(UTF_8, RestSdkUtils.resolveCharset(Optional.of(JSON), JSON.withCharset(UTF_8)));
    assertEquals(Charset.defaultCharset(), RestSdkUtils.resolveCharset(Optional.empty(), JSON));
  }

  @Test
  public void testsStrings() {
    // Blank means null, empty or whitespace only; text with spaces around it is not blank.
    assertTrue(RestSdkUtils.isBlank(null) && RestSdkUtils.isBlank("") && RestSdkUtils.isBlank(" \t"));
    assertFalse(RestSdkUtils.isBlank(" a "));
    // A case-insensitive substring test that gives false, not an exception, when the text is null.
    assertTrue(RestSdkUtils.containsIgnoreCase("Application/JSON", "json"));
    assertFalse(RestSdkUtils.containsIgnoreCase("application/xml", "json") || RestSdkUtils.containsIgnoreCase(null, "a"));
  }

  @Test
  public void wrapsPayloadsAndValues() {
    // The payload's Java type comes from the output's class and its media type from the Result.
    TypedValue<String> payload =
        RestSdkUtils.toPayloadTypedValue(Result.<String, Void>builder().output("x").mediaType(JSON.withCharset(UTF_16)).build());
    assertEquals("x", payload.getValue());
    assertEquals(String.class, payload.getDataType().getType());
    assertEquals(JSON.withCharset(UTF_16), payload.getDataType().getMediaType());
    // With no media type in the Result, the payload is typed as application/java with the JVM
    // default charset.
    TypedValue<Integer> javaPayload = RestSdkUtils.toPayloadTypedValue(Result.<Integer, Void>builder().output(1).build());
    assertEquals(MediaType.APPLICATION_JAVA.withCharset(Charset.defaultCharset()), javaPayload.getDataType().getMediaType());

    // A null value gives null rather than a typed value holding null.
    assertNull(RestSdkUtils.getTypedValueOrNull(null));
    assertEquals(2, RestSdkUtils.getTypedValueOrNull(2).getValue());
  }

  @Test
  public void closesStreamsAndProviders() {
    Stream stream = new Stream("a", UTF_8);
    Provider provider = new Provider();
    // closeStream takes any object: a stream is closed, a provider is closed and released, and
    // anything else is ignored without error.
    RestSdkUtils.closeStream(stream);
    RestSdkUtils.closeStream(provider);
    RestSdkUtils.closeStream("not a stream");
    assertTrue(stream.closed && provider.closed && provider.released);
  }
}
