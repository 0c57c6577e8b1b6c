/*
 * Plain text typed String; this is the result StringType.coerce gives.
 */
package org.mule.weave.v2.model.values

import org.mule.weave.v2.model.EvaluationContext
import org.mule.weave.v2.model.types.{StringType, Type}

case class StringValue(value: String) extends Value[String] {

  override def evaluate(implicit ctx: EvaluationContext): String = value

  override def valueType(implicit ctx: EvaluationContext): Type = StringType
}
