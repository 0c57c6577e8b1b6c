// Stand-in for the maker's runtime API, written for this project: only the members its callers use.
package org.mule.runtime.api.streaming;

/**
 * Opens cursors over content that can be read more than once.
 */
public interface CursorProvider<T> {

  T openCursor();

  /**
   * No more cursors can be opened after this.
   */
  void close();

  /**
   * Frees what the content is held in.
   */
  void releaseResources();
}
