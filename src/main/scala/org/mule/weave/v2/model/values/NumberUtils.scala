package org.mule.weave.v2.model.values

import spire.math.Number

object NumberUtils {

  val INVALID_DATA = 0

  val INTEGER_DATA = 1

  val DECIMAL_DATA = 2

  /**
    * @param resultType INVALID_DATA, INTEGER_DATA or DECIMAL_DATA
    * @param number     the number read, None for INVALID_DATA
    */
  case class NumberParseResult(resultType: Int, number: Option[Number])

  /**
    * Reads an integer such as "42", or a decimal in plain or scientific notation such as "-1.5e3".
    */
  def fromString(str: String): NumberParseResult = {
    try {
      if (str.exists(c => c == '.' || c == 'e' || c == 'E')) {
        NumberParseResult(DECIMAL_DATA, Some(Number(BigDecimal(str))))
      } else {
        NumberParseResult(INTEGER_DATA, Some(Number(BigInt(str))))
      }
    } catch {
      case _: NumberFormatException => NumberParseResult(INVALID_DATA, None)
    }
  }
}
