package org.mule.weave.v2.model.structure.schema

/**
  * The properties a [[org.mule.weave.v2.model.types.Type]] can carry to guide coercion.
  *
  * @param format a java.text.DecimalFormat pattern for reading numbers
  * @param locale a language tag, such as "de", for the format's symbols
  * @param unit   the time unit of a number made from a date-time
  */
case class Schema(format: Option[String] = None, locale: Option[String] = None, unit: Option[String] = None)
