// Stand-in for the maker's runtime API, written for this project: only the members its callers use.
package org.mule.runtime.api.metadata;

import java.nio.charset.Charset;
import java.util.OptionalLong;

/**
 * A value together with its {@link DataType}.
 */
public final class TypedValue<T> {

  private final T value;
  private final DataType dataType;
  private final OptionalLong byteLength;

  /**
   * The byte length is known for byte arrays, and for strings in their media type's charset (or the default one).
   */
  public TypedValue(T value, DataType dataType) {
    this(value, dataType, value instanceof byte[] ? OptionalLong.of(((byte[]) value).length)
        : value instanceof String ? OptionalLong.of(((String) value).getBytes(dataType.getMediaType().getCharset()
            .orElse(Charset.defaultCharset())).length) : OptionalLong.empty());
  }

  public TypedValue(T value, DataType dataType, OptionalLong byteLength) {
    this.value = value;
    this.dataType = dataType;
    this.byteLength = byteLength;
  }

  /**
   * Wraps a Java value: its class becomes the type and the media type is {@link MediaType#APPLICATION_JAVA}.
   */
  public static <T> TypedValue<T> of(T value) {
    return new TypedValue<>(value, DataType.builder().type(value == null ? Object.class : value.getClass())
        .mediaType(MediaType.APPLICATION_JAVA).build());
  }

  public T getValue() {
    return value;
  }

  public DataType getDataType() {
    return dataType;
  }

  public OptionalLong getByteLength() {
    return byteLength;
  }
}
