package org.mule.weave.v2.model.values.coercion

import org.mule.weave.v2.model.EvaluationContext
import org.mule.weave.v2.model.types.Type
import org.mule.weave.v2.model.values.Value
import org.mule.weave.v2.parser.location.LocationCapable

/**
  * Turns a value of any type into a value of the coercer's kind.
  */
trait ValueCoercer[T <: Value[_]] {

  def coerce(value: Value[_], targetType: Type, locationCapable: LocationCapable)(implicit evaluationContext: EvaluationContext): T
}
