package org.mule.weave.v2.model.structure

import org.mule.weave.v2.model.EvaluationContext
import org.mule.weave.v2.model.values.Value

/**
  * An [[ArraySeq]] backed by a lazy [[Stream]], whose elements are read once and then kept.
  *
  * @param stream       the elements of the [[ArraySeq]]
  * @param materialized flag to indicate that this instance is materialized or not
  * @param knownSize    the number of elements, or -1 when it is only known by reading the stream
  */
private class StreamArraySeq(stream: Stream[Value[_]], materialized: Boolean, knownSize: Int) extends ArraySeq {

  override def materialize()(implicit ctx: EvaluationContext): ArraySeq = {
    if (materialized) this else new StreamArraySeq(stream.map(_.materialize), materialized = true, knownSize)
  }

  override def toIterator(): Iterator[Value[_]] = stream.iterator

  override def toSeq(): Seq[Value[_]] = stream

  override def apply(index: Int)(implicit ctx: EvaluationContext): Option[Value[_]] = stream.lift(index)

  override def size()(implicit ctx: EvaluationContext): Int = if (knownSize >= 0) knownSize else stream.size

  override def isEmpty()(implicit ctx: EvaluationContext): Boolean = stream.isEmpty
}
