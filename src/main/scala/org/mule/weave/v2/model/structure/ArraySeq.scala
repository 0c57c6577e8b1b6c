/*
 * Holds the elements of an array value behind one trait with four backings, chosen by the
 * companion's apply overloads: a Seq (SeqArrayValue), a Java array, a single-pass iterator and the
 * concatenation of two ArraySeqs. The trait builds headTail, append, descendants, slice and
 * materialize on toIterator and toSeq, and each returns a new ArraySeq instead of changing the
 * receiver. Subclasses override slice, apply, size and materialize where their storage allows
 * cheaper access. IteratorArraySeq shares one iterator among toIterator, apply and size, so calls
 * on it consume elements and later calls see only what remains.
 */
package org.mule.weave.v2.model.structure

import org.mule.weave.v2.exception.IndexOutOfBoundsException
import org.mule.weave.v2.model.EvaluationContext
import org.mule.weave.v2.model.values.NumberValue
import org.mule.weave.v2.model.values.Value
import org.mule.weave.v2.model.values.ValueContainer
import org.mule.weave.v2.parser.location.UnknownLocation
import spire.math.Number

trait ArraySeq extends ValueContainer {

  def toIterator(): Iterator[Value[_]]

  def toSeq(): Seq[Value[_]]

  /**
   * Takes the first element from a fresh iterator and lazily wraps the rest, so callers check
   * isEmpty first: next() on an exhausted iterator throws.
   */
  def headTail()(implicit ctx: EvaluationContext): (Value[_], ArraySeq) = {
    val iterator = toIterator
    (iterator.next(), ArraySeq(iterator))
  }

  /**
   * Concatenates lazily; nothing is read until the result is iterated.
   */
  def append(valueToAppend: Value[_])(implicit ctx: EvaluationContext): ArraySeq = {
    ArraySeq(toIterator ++ Iterator(valueToAppend))
  }

  def apply(index: Int)(implicit ctx: EvaluationContext): Option[Value[_]]

  /**
   * Forces the whole sequence and materializes each element, flagging the result so it is not
   * materialized again.
   */
  def materialize()(implicit ctx: EvaluationContext): ArraySeq = ArraySeq(toSeq.map(_.materialize(ctx)), materialized = true)

  def size()(implicit ctx: EvaluationContext): Int

  def isEmpty()(implicit ctx: EvaluationContext): Boolean

  /**
   * Evaluates each element to split it. The result lists every non-container element first, then
   * each container followed by its own descendants, recursively; for [1, [2], 3] that is 1, 3,
   * [2], 2.
   */
  override def descendants(implicit ctx: EvaluationContext): ArraySeq = {
    val (containers, nonContainers) = toIterator.partition(v => v.evaluate(ctx).isInstanceOf[ValueContainer])
    val descendantsIterator = nonContainers ++ containers.flatMap(vc => Iterator(vc) ++ vc.evaluate(ctx).asInstanceOf[ValueContainer].descendants.toIterator)
    ArraySeq(descendantsIterator)
  }

  // Negative indices count from the end; a start after the end yields the elements in reverse order
  def slice(_start: Int, _end: Int): ArraySeq = {
    val values = toSeq
    val length = values.length
    // Both ends are inclusive once normalized. With 5 elements, slice(-2, 1) gives start 3 and end
    // 1, so it is reversed, checks 1..3 and returns the elements at 3, 2, 1.
    val start = if (_start < 0) length + _start else _start
    val end = if (_end < 0) length + _end else _end
    val reverse = start > end
    if (reverse)
      checkBounds(values, end, start)
    else
      checkBounds(values, start, end)
    if (reverse) ArraySeq(values.slice(end, start + 1).reverse) else ArraySeq(values.slice(start, end + 1))
  }

  /**
   * Only the low end is checked against 0 and the high end against length; an index below -length
   * stays negative after normalization and fails here, reporting length - 1 as the last valid
   * index.
   */
  protected def checkBounds(seq: Seq[_], start: Int, end: Int): Unit = {
    val length = seq.length
    if (start < 0) {
      throw new IndexOutOfBoundsException(UnknownLocation, start, length - 1)
    }
    if (end >= length) {
      throw new IndexOutOfBoundsException(UnknownLocation, end, length - 1)
    }
  }
}

object ArraySeq {

  val empty = apply(Seq.empty)

  def apply(s: Seq[Value[_]]): ArraySeq = new SeqArrayValue(s, false)

  def apply(s: Seq[Value[_]], materialized: Boolean): ArraySeq = new SeqArrayValue(s, materialized)

  def apply(iter: Iterator[Value[_]]): ArraySeq = new IteratorArraySeq(iter)

  def apply(left: ArraySeq, right: ArraySeq): ArraySeq = new CompositeArraySeq(left, right)

  /**
   * Each Int becomes a NumberValue only as the iterator is read.
   */
  def apply(r: Range): ArraySeq = apply(r.toIterator.map(v => NumberValue(Number(v))))

  def apply(array: Array[Value[_]], materialized: Boolean): ArraySeq = new ArrayArraySeq(array, materialized)
}

/**
  * Creates a single [[ArraySeq]] from two [[ArraySeq]] instances
  *
  * @param left  the [[ArraySeq]] that goes first
  * @param right the [[ArraySeq]] that goes after
  */
private class CompositeArraySeq(left: ArraySeq, right: ArraySeq) extends ArraySeq {

  /**
   * Materializes both halves and joins their sequences into one materialized Seq-backed instance.
   */
  override def materialize()(implicit ctx: EvaluationContext): ArraySeq = {
    ArraySeq(left.materialize.toSeq ++ right.materialize.toSeq, materialized = true)
  }

  override def toIterator(): Iterator[Value[_]] = left.toIterator ++ right.toIterator

  override def toSeq(): Seq[Value[_]] = left.toSeq ++ right.toSeq

  override def apply(index: Int)(implicit ctx: EvaluationContext): Option[Value[_]] = {
    // Walks the joined iterator to the index, so the cost grows with the index.
    IteratorHelper(index, toIterator)
  }

  override def size()(implicit ctx: EvaluationContext): Int = left.size + right.size

  override def isEmpty()(implicit ctx: EvaluationContext): Boolean = left.isEmpty && right.isEmpty
}

/**
  * An implementation of an [[ArraySeq]] that is backed by an Array of [[Value]]
  *
  * @param entries      the elements of the [[ArraySeq]]
  * @param materialized flag to indicate that this instance is materialized or not. This helps to avoid extra materializations
  */
private class ArrayArraySeq(entries: Array[Value[_]], materialized: Boolean) extends ArraySeq {

  /**
   * An unmaterialized array becomes a lazily mapped stream with its length already known, so
   * elements are materialized only when read.
   */
  override def materialize()(implicit ctx: EvaluationContext): ArraySeq = {
    if (materialized) {
      this
    } else {
      new StreamArraySeq(entries.toStream.map(_.materialize), materialized = true, entries.length)
    }
  }

  override def toIterator(): Iterator[Value[_]] = new ArrayIterator(entries)

  override def toSeq(): Seq[Value[_]] = entries

  override def apply(index: Int)(implicit ctx: EvaluationContext): Option[Value[_]] = {
    if (index < 0 || index >= size) {
      None
    } else {
      Some(entries(index))
    }
  }

  override def size()(implicit ctx: EvaluationContext): Int = entries.length

  override def isEmpty()(implicit ctx: EvaluationContext): Boolean = entries.length == 0

  /**
   * Same normalization and inclusive ends as the trait's slice, but copies straight out of the
   * array.
   */
  override def slice(_start: Int, _end: Int): ArraySeq = {
    val length = entries.length
    val start = if (_start < 0) length + _start else _start
    val end = if (_end < 0) length + _end else _end
    val reverse = start > end
    if (reverse)
      checkBounds(entries, end, start)
    else
      checkBounds(entries, start, end)
    if (reverse) ArraySeq(slice(entries, end, start + 1).reverse) else ArraySeq(slice(entries, start, end + 1))
  }

  @inline
  private def slice(array: Array[Value[_]], from: Int, until: Int): Array[Value[_]] = {
    // Clamps both bounds into [0, length] so size is never negative; from 2 until 5 on 4 elements
    // gives lo 2, hi 4, size 2.
    val lo = math.max(from, 0)
    val hi = math.min(math.max(until, 0), array.length)
    val size = math.max(hi - lo, 0)
    val result = new Array[Value[_]](size)
    if (size > 0) {
      Array.copy(array, lo, result, 0, size)
    }
    result
  }

  @inline
  private def checkBounds(seq: Array[_], start: Int, end: Int): Unit = {
    if (start < 0) {
      throw new IndexOutOfBoundsException(UnknownLocation, start, seq.length - 1)
    }
    if (end >= seq.length) {
      throw new IndexOutOfBoundsException(UnknownLocation, end, seq.length - 1)
    }
  }

}

/**
  * An [[ArraySeq]] implementation that is backed by an [[Iterator]]. This implementation is the one that provides
  * laziness to the [[ArraySeq]] since it does not materialize the [[Iterator]] unless it is needed.
  *
  * @param iter the [[Iterator]] that is backing this instance.
  */
private class IteratorArraySeq(iter: Iterator[Value[_]]) extends ArraySeq {

  /**
   * Remember the last element apply read and its index; -1 means nothing has been read from the
   * shared iterator yet.
   */
  private var currentIndex: Int = -1
  private var lastValue: Value[_] = _
  /**
   * Filled on the first toSeq call and returned by every later one.
   */
  private var toSeqCache: Seq[Value[_]] = _

  override def toIterator(): Iterator[Value[_]] = iter

  override def materialize()(implicit ctx: EvaluationContext): ArraySeq = {
    // Length is unknown without draining the iterator, so -1 is passed.
    new StreamArraySeq(iter.toStream.map(_.materialize), materialized = true, -1)
  }

  override def apply(index: Int)(implicit ctx: EvaluationContext): Option[Value[_]] = {
    if (index < 0) {
      None
    } else {
      // Reads go forward only: after apply(2), apply(5) passes offset 5 - (2 + 1) = 2 relative to
      // what is already consumed, while an index below currentIndex returns None because those
      // elements are gone.
      if (lastValue != null && index == currentIndex) {
        Some(lastValue)
      } else if (index >= currentIndex) {
        val result = IteratorHelper(index - (currentIndex + 1), this.toIterator)
        result match {
          case Some(value) =>
            currentIndex = index
            lastValue = value
            result
          case None => None
        }
      } else {
        None
      }
    }
  }

  override def size()(implicit ctx: EvaluationContext): Int = {
    // Counting drains the shared iterator, so later apply or toIterator calls find no elements.
    iter.size
  }

  override def isEmpty()(implicit ctx: EvaluationContext): Boolean = iter.isEmpty

  override def toSeq(): Seq[Value[_]] = {
    if (toSeqCache == null) {
      toSeqCache = toIterator.toSeq
    }
    toSeqCache
  }

  /**
   * The length is computed only when an index is negative, so a forward slice forces just the
   * prefix that checkBounds reads.
   */
  override def slice(_start: Int, _end: Int): ArraySeq = {
    val stream = toSeq
    var start = _start
    var end = _end
    var reverse = start > end
    val needLength = end < 0 || start < 0
    if (needLength) {
      val length = stream.length
      start = if (start < 0) length + start else start
      end = if (end < 0) length + end else end
      reverse = start > end
    }
    if (reverse)
      checkBounds(stream, end, start)
    else
      checkBounds(stream, start, end)
    if (reverse) ArraySeq(stream.slice(end, start + 1).reverse) else ArraySeq(stream.slice(start, end + 1))
  }

  /**
   * Each index from start to end is read in turn, which forces only that prefix of a lazy
   * sequence. With 5 elements and end 10, reading stops at i = 5 and the error reports index 5,
   * with 4 as the last valid index.
   */
  override def checkBounds(seq: Seq[_], start: Int, end: Int): Unit = {
    // A negative start fails on the first read and is reported as the offending index.
    var i = start
    try {
      while (i <= end) {
        seq(i)
        i += 1
      }
    } catch {
      case e: java.lang.IndexOutOfBoundsException =>
        throw new IndexOutOfBoundsException(UnknownLocation, i, i - 1)
    }
  }

}
