// Stand-in for the maker's runtime API, written for this project: only the members its callers use.
package org.mule.runtime.extension.api.runtime.operation;

import java.util.Optional;

import org.mule.runtime.api.metadata.MediaType;

/**
 * The output of an operation, with the media type it is written in when known.
 */
public final class Result<T, A> {

  private final T output;
  private final MediaType mediaType;

  private Result(T output, MediaType mediaType) {
    this.output = output;
    this.mediaType = mediaType;
  }

  public static <T, A> Builder<T, A> builder() {
    return new Builder<>();
  }

  public T getOutput() {
    return output;
  }

  public Optional<MediaType> getMediaType() {
    return Optional.ofNullable(mediaType);
  }

  public static class Builder<T, A> {

    private T output;
    private MediaType mediaType;

    public Builder<T, A> output(T output) {
      this.output = output;
      return this;
    }

    public Builder<T, A> mediaType(MediaType mediaType) {
      this.mediaType = mediaType;
      return this;
    }

    public Result<T, A> build() {
      return new Result<>(output, mediaType);
    }
  }
}
