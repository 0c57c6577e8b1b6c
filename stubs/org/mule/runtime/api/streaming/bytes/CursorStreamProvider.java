// Stand-in for the maker's runtime API, written for this project: only the members its callers use.
package org.mule.runtime.api.streaming.bytes;

import java.io.InputStream;

import org.mule.runtime.api.streaming.CursorProvider;

/**
 * A {@link CursorProvider} of byte streams.
 */
public interface CursorStreamProvider extends CursorProvider<InputStream> {
}
