// Stand-in for the maker's runtime API, written for this project: only the members its callers use.
package org.mule.runtime.core.api.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.Charset;

/**
 * Stream helpers, handed on to commons-io; read failures are unchecked.
 */
public final class IOUtils {

  private IOUtils() {}

  public static void closeQuietly(InputStream stream) {
    org.apache.commons.io.IOUtils.closeQuietly(stream);
  }

  /**
   * Reads the whole stream in the default charset.
   */
  public static String toString(InputStream stream) {
    return toString(stream, Charset.defaultCharset());
  }

  public static String toString(InputStream stream, Charset charset) {
    try {
      return org.apache.commons.io.IOUtils.toString(stream, charset);
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }
}
