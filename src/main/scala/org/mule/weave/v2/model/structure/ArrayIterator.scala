package org.mule.weave.v2.model.structure

import org.mule.weave.v2.model.values.Value

/**
  * Walks an Array of [[Value]] from its first element.
  */
private class ArrayIterator(array: Array[Value[_]]) extends Iterator[Value[_]] {

  private var index = 0

  override def hasNext: Boolean = index < array.length

  override def next(): Value[_] = {
    if (!hasNext) {
      throw new NoSuchElementException("next on empty iterator")
    }
    index += 1
    array(index - 1)
  }
}
