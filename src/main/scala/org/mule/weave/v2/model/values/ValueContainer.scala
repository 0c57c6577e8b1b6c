package org.mule.weave.v2.model.values

import org.mule.weave.v2.model.EvaluationContext
import org.mule.weave.v2.model.structure.ArraySeq

/**
  * Something that holds values, such as an array.
  */
trait ValueContainer {

  /**
    * All the values held, at any depth.
    */
  def descendants(implicit ctx: EvaluationContext): ArraySeq
}
