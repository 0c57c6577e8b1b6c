/*
 * Turns text-holding values into plain StringValues and rejects the rest at the value's location.
 * Type matching compares base types, so a String, Key or Name type carrying a schema is also
 * accepted.
 */
package org.mule.weave.v2.model.types

import org.mule.weave.v2.exception.UnsupportedTypeCoercionException
import org.mule.weave.v2.model.EvaluationContext
import org.mule.weave.v2.model.values.{StringValue, Value}

object StringType extends Type {

  override def name: String = "String"

  /**
    * Strings, keys and names all hold text, which is given as is.
    */
  def coerce(value: Value[_])(implicit ctx: EvaluationContext): Value[String] = {
    value.valueType match {
      // A KeyValue("a") or NameValue("a") comes out as StringValue("a").
      case t: Type if t.isInstanceOf(StringType) | t.isInstanceOf(KeyType) | t.isInstanceOf(NameType) =>
        StringValue(value.evaluate.toString)
      case t =>
        throw UnsupportedTypeCoercionException(value.location(), t, StringType, value)
    }
  }
}
