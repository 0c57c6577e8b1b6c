// Stand-in for the maker's runtime API class, written for this project: only the members its callers use.
package org.mule.runtime.api.util;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * A map that keeps every value put under a key, in the order they were put.
 */
public class MultiMap<K, V> {

  private final Map<K, List<V>> values = new LinkedHashMap<>();

  public void put(K key, V value) {
    values.computeIfAbsent(key, k -> new LinkedList<>()).add(value);
  }
}
