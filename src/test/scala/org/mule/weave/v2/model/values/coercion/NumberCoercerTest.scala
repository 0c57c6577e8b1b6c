/*
 * Checks that NumberCoercer gives numbers from number, text, date-time and binary values, and that
 * the result carries the requested target type with its schema. A Schema supplies a format with
 * locale for reading text, or a unit for date-times. Unreadable text, unknown units and
 * unsupported types each raise their own ExecutionException subclass.
 */
package org.mule.weave.v2.model.values.coercion

import java.time.{ZoneOffset, ZonedDateTime}

import org.junit.Assert._
import org.junit.Test
import org.mule.weave.v2.exception.{InvalidNumberException, InvalidNumberFormatException, InvalidUnitException, UnsupportedTypeCoercionException}
import org.mule.weave.v2.model.EvaluationContext
import org.mule.weave.v2.model.structure.ArraySeq
import org.mule.weave.v2.model.structure.schema.Schema
import org.mule.weave.v2.model.types.NumberType
import org.mule.weave.v2.model.values._
import spire.math.Number

class NumberCoercerTest {

  private implicit val ctx: EvaluationContext = new EvaluationContext()

  /**
   * With no schema the target is plain NumberType; the value itself serves as the location source.
   */
  private def coerce(value: Value[_], schema: Schema = null): Number = {
    val targetType = if (schema == null) NumberType else NumberType.withSchema(schema)
    NumberCoercer.coerce(value, targetType, value).evaluate
  }

  @Test
  def keepsNumbersAndParsesText(): Unit = {
    val targetType = NumberType.withSchema(Schema())
    val number = NumberValue(Number(7))
    val coerced = NumberCoercer.coerce(number, targetType, number)
    assertEquals(Number(7), coerced.evaluate)
    assertEquals(targetType, coerced.valueType)
    assertEquals(Number(42), coerce(StringValue("42")))
    assertEquals(Number(-1500), coerce(KeyValue("-1.5e3")))
    assertEquals(Number(42), coerce(NameValue("42")))
    assertThrows(classOf[InvalidNumberException], () => coerce(StringValue("4x2")))
  }

  @Test
  def readsTextWithFormatAndLocale(): Unit = {
    // With the de locale the dot groups thousands and the comma marks decimals, so 1.234,5 reads
    // as 1234.5.
    assertEquals(Number(BigDecimal("1234.5")), coerce(StringValue("1.234,5"), Schema(Some("#,##0.0#"), Some("de"))))
    assertThrows(classOf[InvalidNumberFormatException], () => coerce(StringValue("abc"), Schema(Some("#,##0.0#"))))
  }

  @Test
  def turnsDateTimesIntoEpochUnits(): Unit = {
    val dateTime = DateTimeValue(ZonedDateTime.of(2020, 1, 1, 1, 0, 0, 0, ZoneOffset.ofHours(1)))
    // One in the morning at offset +1 is midnight UTC, 1577836800 seconds after the epoch; seconds
    // are used when no unit is given.
    assertEquals(Number(1577836800L), coerce(dateTime))
    assertEquals(Number(1577836800000L), coerce(dateTime, Schema(unit = Some("milliseconds"))))
    // Unit names match regardless of case, while an unknown name such as hours throws.
    assertEquals(Number(1577836800L), coerce(dateTime, Schema(unit = Some("Seconds"))))
    assertThrows(classOf[InvalidUnitException], () => coerce(dateTime, Schema(unit = Some("hours"))))
  }

  @Test
  def readsFirstByteOfBinaryAndRejectsOtherTypes(): Unit = {
    // Only the first byte, 5, becomes the number.
    assertEquals(Number(5), coerce(BinaryValue(Array[Byte](5, 6))))
    assertThrows(classOf[UnsupportedTypeCoercionException], () => coerce(ArrayValue(ArraySeq.empty)))
  }
}
