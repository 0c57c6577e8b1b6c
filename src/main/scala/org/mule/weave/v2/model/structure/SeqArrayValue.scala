package org.mule.weave.v2.model.structure

import org.mule.weave.v2.model.EvaluationContext
import org.mule.weave.v2.model.values.Value

/**
  * An [[ArraySeq]] backed by a [[Seq]] of [[Value]].
  *
  * @param values       the elements of the [[ArraySeq]]
  * @param materialized flag to indicate that this instance is materialized or not
  */
private class SeqArrayValue(values: Seq[Value[_]], materialized: Boolean) extends ArraySeq {

  override def materialize()(implicit ctx: EvaluationContext): ArraySeq = {
    if (materialized) this else super.materialize()
  }

  override def toIterator(): Iterator[Value[_]] = values.iterator

  override def toSeq(): Seq[Value[_]] = values

  override def apply(index: Int)(implicit ctx: EvaluationContext): Option[Value[_]] = values.lift(index)

  override def size()(implicit ctx: EvaluationContext): Int = values.size

  override def isEmpty()(implicit ctx: EvaluationContext): Boolean = values.isEmpty
}
