/*
 * Passes binary values through unchanged as streams; any other type raises
 * UnsupportedTypeCoercionException at the value's location. The check compares base types, so a
 * binary type carrying a schema still passes.
 */
package org.mule.weave.v2.model.types

import java.io.InputStream

import org.mule.weave.v2.exception.UnsupportedTypeCoercionException
import org.mule.weave.v2.model.EvaluationContext
import org.mule.weave.v2.model.values.Value

object BinaryType extends Type {

  override def name: String = "Binary"

  def coerce(value: Value[_])(implicit ctx: EvaluationContext): Value[InputStream] = {
    value.valueType match {
      case t: Type if t.isInstanceOf(BinaryType) =>
        value.asInstanceOf[Value[InputStream]]
      case t =>
        throw UnsupportedTypeCoercionException(value.location(), t, BinaryType, value)
    }
  }
}
