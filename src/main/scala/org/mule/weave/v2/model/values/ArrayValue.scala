package org.mule.weave.v2.model.values

import org.mule.weave.v2.model.EvaluationContext
import org.mule.weave.v2.model.structure.ArraySeq
import org.mule.weave.v2.model.types.{ArrayType, Type}

/**
  * A value holding an [[ArraySeq]], so that arrays can be nested in arrays.
  */
case class ArrayValue(arraySeq: ArraySeq) extends Value[ArraySeq] {

  override def evaluate(implicit ctx: EvaluationContext): ArraySeq = arraySeq

  override def valueType(implicit ctx: EvaluationContext): Type = ArrayType

  override def materialize(implicit ctx: EvaluationContext): Value[ArraySeq] = ArrayValue(arraySeq.materialize)
}
