/*
 * A key's text as a value of type Key, returned unchanged each time it is evaluated.
 */
package org.mule.weave.v2.model.values

import org.mule.weave.v2.model.EvaluationContext
import org.mule.weave.v2.model.types.{KeyType, Type}

case class KeyValue(name: String) extends Value[String] {

  override def evaluate(implicit ctx: EvaluationContext): String = name

  override def valueType(implicit ctx: EvaluationContext): Type = KeyType
}
