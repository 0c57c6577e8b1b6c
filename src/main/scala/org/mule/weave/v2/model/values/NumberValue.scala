/*
 * Holds a spire Number together with its own location and type, unlike the other values, which use
 * fixed types and the unknown location. The one-argument factory gives UnknownLocation and plain
 * NumberType. The other factory lets a caller take the location from any LocationCapable and set a
 * type, which may carry a Schema.
 */
package org.mule.weave.v2.model.values

import org.mule.weave.v2.model.EvaluationContext
import org.mule.weave.v2.model.types.{NumberType, Type}
import org.mule.weave.v2.parser.location.{Location, LocationCapable, UnknownLocation}
import spire.math.Number

class NumberValue(number: Number, numberLocation: Location, numberType: Type) extends Value[Number] {

  override def evaluate(implicit ctx: EvaluationContext): Number = number

  override def valueType(implicit ctx: EvaluationContext): Type = numberType

  override def location(): Location = numberLocation
}

object NumberValue {

  def apply(number: Number): NumberValue = new NumberValue(number, UnknownLocation, NumberType)

  def apply(number: Number, locationCapable: LocationCapable, numberType: Type): NumberValue = {
    new NumberValue(number, locationCapable.location(), numberType)
  }
}
