// Stand-in for the maker's runtime API, written for this project: only the members its callers use.
package org.mule.runtime.api.metadata;

import java.nio.charset.Charset;
import java.util.Objects;
import java.util.Optional;

/**
 * A media type such as {@code application/json}, with an optional charset.
 */
public final class MediaType {

  public static final MediaType APPLICATION_JAVA = create("application", "java");

  private final String primaryType;
  private final String subType;
  private final Charset charset;

  private MediaType(String primaryType, String subType, Charset charset) {
    this.primaryType = primaryType;
    this.subType = subType;
    this.charset = charset;
  }

  public static MediaType create(String primaryType, String subType) {
    return new MediaType(primaryType, subType, null);
  }

  /**
   * Returns this media type with the given charset in place of its own.
   */
  public MediaType withCharset(Charset charset) {
    return new MediaType(primaryType, subType, charset);
  }

  public Optional<Charset> getCharset() {
    return Optional.ofNullable(charset);
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof MediaType && toString().equals(o.toString());
  }

  @Override
  public int hashCode() {
    return Objects.hash(toString());
  }

  @Override
  public String toString() {
    return primaryType + "/" + subType + (charset == null ? "" : "; charset=" + charset.name());
  }
}
