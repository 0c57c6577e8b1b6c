package org.mule.weave.v2.model.values

import org.mule.weave.v2.model.EvaluationContext
import org.mule.weave.v2.model.types.Type
import org.mule.weave.v2.parser.location.{Location, LocationCapable, UnknownLocation}

trait Value[T] extends LocationCapable {

  def evaluate(implicit ctx: EvaluationContext): T

  def valueType(implicit ctx: EvaluationContext): Type

  /**
    * Gives a value whose content is fully read. A value without lazy parts is that already.
    */
  def materialize(implicit ctx: EvaluationContext): Value[T] = this

  override def location(): Location = UnknownLocation
}
