package org.mule.weave.v2.model.structure

object IteratorHelper {

  /**
    * Gives the element index places ahead of the iterator's position, or None when the iterator ends
    * first or the index is negative. The iterator is advanced past the elements read.
    */
  def apply[T](index: Int, iterator: Iterator[T]): Option[T] = {
    var i = 0
    while (i < index && iterator.hasNext) {
      iterator.next()
      i += 1
    }
    if (i == index && iterator.hasNext) Some(iterator.next()) else None
  }
}
