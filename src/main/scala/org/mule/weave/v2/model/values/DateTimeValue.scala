/*
 * Wraps a fixed ZonedDateTime that each evaluation returns as is; it is typed DateTime and keeps
 * the default unknown location.
 */
package org.mule.weave.v2.model.values

import java.time.ZonedDateTime

import org.mule.weave.v2.model.EvaluationContext
import org.mule.weave.v2.model.types.{DateTimeType, Type}

case class DateTimeValue(dateTime: ZonedDateTime) extends Value[ZonedDateTime] {

  override def evaluate(implicit ctx: EvaluationContext): ZonedDateTime = dateTime

  override def valueType(implicit ctx: EvaluationContext): Type = DateTimeType
}
