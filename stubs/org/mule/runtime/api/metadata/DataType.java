// Stand-in for the maker's runtime API, written for this project: only the members its callers use.
package org.mule.runtime.api.metadata;

import java.nio.charset.Charset;

/**
 * The Java type of a value and the media type it is written in.
 */
public final class DataType {

  public static final DataType JSON_STRING = stringOf(MediaType.create("application", "json"));
  public static final DataType XML_STRING = stringOf(MediaType.create("application", "xml"));
  public static final DataType TEXT_STRING = stringOf(MediaType.create("text", "plain"));

  private final Class<?> type;
  private final MediaType mediaType;

  private DataType(Class<?> type, MediaType mediaType) {
    this.type = type;
    this.mediaType = mediaType;
  }

  /**
   * A Java value of the given type, in {@link MediaType#APPLICATION_JAVA}.
   */
  public static DataType fromType(Class<?> type) {
    return builder().type(type).mediaType(MediaType.APPLICATION_JAVA).build();
  }

  private static DataType stringOf(MediaType mediaType) {
    return builder().type(String.class).mediaType(mediaType).build();
  }

  public static Builder builder() {
    return new Builder();
  }

  public Class<?> getType() {
    return type;
  }

  public MediaType getMediaType() {
    return mediaType;
  }

  public static class Builder {

    private Class<?> type = Object.class;
    private MediaType mediaType;
    private Charset charset;

    public Builder type(Class<?> type) {
      this.type = type;
      return this;
    }

    public Builder mediaType(MediaType mediaType) {
      this.mediaType = mediaType;
      return this;
    }

    /**
     * The charset is set on the media type when built.
     */
    public Builder charset(Charset charset) {
      this.charset = charset;
      return this;
    }

    public DataType build() {
      return new DataType(type, charset == null ? mediaType : mediaType.withCharset(charset));
    }
  }
}
