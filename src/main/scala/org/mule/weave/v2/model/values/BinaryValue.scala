package org.mule.weave.v2.model.values

import java.io.{ByteArrayInputStream, InputStream}

import org.mule.weave.v2.model.EvaluationContext
import org.mule.weave.v2.model.types.{BinaryType, Type}

/**
  * Each evaluation gives a new stream that reads the bytes from the start.
  */
case class BinaryValue(bytes: Array[Byte]) extends Value[InputStream] {

  override def evaluate(implicit ctx: EvaluationContext): InputStream = new ByteArrayInputStream(bytes)

  override def valueType(implicit ctx: EvaluationContext): Type = BinaryType
}
