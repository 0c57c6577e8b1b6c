/*
 * Converts a value to a NumberValue, choosing the path from the source value's runtime type.
 * Numbers pass through unchanged, date-times become epoch counts, strings, keys and names are
 * parsed, and binaries are read as one byte. The target type's schema steers the non-numeric
 * paths: its unit picks seconds or milliseconds for date-times, and its format and locale drive a
 * DecimalFormat parse of strings. Without a schema, date-times give epoch seconds and strings use
 * the plain parser. Failures raise exceptions that carry the caller's location.
 */
package org.mule.weave.v2.model.values.coercion

import java.text.{DecimalFormat, DecimalFormatSymbols}

import org.mule.weave.v2.exception.{InvalidNumberException, InvalidNumberFormatException, InvalidUnitException, UnsupportedTypeCoercionException}
import org.mule.weave.v2.model._
import org.mule.weave.v2.model.structure.schema.Schema
import org.mule.weave.v2.model.types._
import org.mule.weave.v2.model.values._
import org.mule.weave.v2.parser.ast.structure.schema.TimeUnit.{MILLISECONDS, SECONDS}
import org.mule.weave.v2.parser.location.LocationCapable
import spire.math.Number

import java.time.{ZoneOffset, ZonedDateTime}
import java.util.Locale

object NumberCoercer extends ValueCoercer[NumberValue] {

  override def coerce(c: Value[_], targetType: Type, locationCapable: LocationCapable)
                     (implicit evaluationContext: EvaluationContext): NumberValue = {
    // The schema is read once here and passed to both the date-time and the string paths; the
    // result is wrapped with targetType, so the schema stays attached to the number.
    val schema: Option[Schema] = targetType.schema
    // The guards are tried in order, so a type that passes more than one check takes the first
    // matching arm.
    val number: Number = c.valueType match {
      case t: Type if t.isInstanceOf(NumberType) =>
        c.evaluate.asInstanceOf[Number]
      case t: Type if t.isInstanceOf(DateTimeType) =>
        // Switching to UTC keeps the same instant, so the epoch count is unchanged; it only
        // normalizes the value handed to toNumber.
        toNumber(c.evaluate.asInstanceOf[ZonedDateTime].withZoneSameInstant(ZoneOffset.UTC), schema, locationCapable)
      case t: Type if t.isInstanceOf(StringType) | t.isInstanceOf(KeyType) | t.isInstanceOf(NameType) =>
        // Keys and names are first coerced to a string, so all three share the same parser.
        val value = StringType.coerce(c).evaluate
        parseNumber(value, schema, locationCapable)
      // A binary value is read as the single byte at the start of its stream
      case t: Type if t.isInstanceOf(BinaryType) =>
        val seekableStream = BinaryType.coerce(c).evaluate
        Number.apply(seekableStream.read())
      case _ =>
        throw UnsupportedTypeCoercionException(locationCapable.location(), c.valueType, NumberType, c)
    }
    NumberValue(number, locationCapable, targetType)
  }

  /**
   * With no schema, or a schema without a unit, the result is epoch seconds; for example,
   * 1970-01-01T00:00:01Z gives 1, or 1000 when the unit matches MILLISECONDS.
   */
  def toNumber(zonedDateTime: ZonedDateTime, withSchema: Option[Schema], locationCapable: LocationCapable)
              (implicit ctx: EvaluationContext): Number = {
    def toEpochSecond: Long = {
      zonedDateTime.toEpochSecond
    }

    def toNumberInUnit(dateTime: ZonedDateTime, unit: String): Number = {
      // The unit is lower-cased before it is matched, and any unit other than the two constants
      // throws InvalidUnitException.
      unit.toLowerCase() match {
        case MILLISECONDS => Number.apply(dateTime.toInstant.toEpochMilli)
        case SECONDS => Number.apply(toEpochSecond)
        case _ => throw InvalidUnitException(locationCapable.location(), unit)
      }
    }

    val numberMaybe = withSchema.flatMap { schema =>
      schema.unit.map { unit =>
        toNumberInUnit(zonedDateTime, unit)
      }
    }
    numberMaybe.getOrElse(Number.apply(toEpochSecond))
  }

  /**
   * Only a schema that carries a format takes the DecimalFormat path; every other case falls
   * through to the plain parser below.
   */
  def parseNumber(str: String, withSchema: Option[Schema], locationCapable: LocationCapable)
                 (implicit ctx: EvaluationContext): Number = {
    withSchema match {
      case Some(schemaValue) =>
        schemaValue.format match {
          case Some(f) =>
            val formatSymbols = schemaValue.locale.map {
              locale => DecimalFormatSymbols.getInstance(Locale.forLanguageTag(locale))
            }.getOrElse {
              // Without a schema locale, the JVM's default format locale picks the separators, so
              // the same string can parse differently on differently configured machines.
              DecimalFormatSymbols.getInstance(Locale.getDefault(Locale.Category.FORMAT))
            }
            val formatter = new DecimalFormat(f, formatSymbols)
            // With BigDecimal parsing on, decimal input keeps its full precision instead of being
            // rounded to a double; the other arms cover any other Number subtype that parse
            // returns.
            formatter.setParseBigDecimal(true)
            try {
              formatter.parse(str) match {
                case int: java.lang.Integer =>
                  Number.apply(int.asInstanceOf[Int])
                case long: java.lang.Long =>
                  Number.apply(long.asInstanceOf[Long])
                case double: java.lang.Double =>
                  Number.apply(double.asInstanceOf[Double])
                case float: java.lang.Float =>
                  Number.apply(float.asInstanceOf[Float])
                case bigInteger: java.math.BigInteger =>
                  Number.apply(BigInt(bigInteger))
                case bigDecimal: java.math.BigDecimal =>
                  Number.apply(BigDecimal(bigDecimal))
              }
            } catch {
              // This catches both a ParseException and a MatchError for an unlisted result type,
              // and reports each as a bad string for format f.
              case _: Exception =>
                throw InvalidNumberFormatException(locationCapable.location(), str, f)
            }
          case None =>
            parseNumber(str, locationCapable)
        }
      case _ =>
        parseNumber(str, locationCapable)
    }
  }

  private def parseNumber(str: String, locationCapable: LocationCapable)
                         (implicit ctx: EvaluationContext) = { //Here I have to parse the number...
    // A result whose type is not INVALID_DATA is taken to hold a number, so get is only reached on
    // that path.
    val result = NumberUtils.fromString(str)
    if (result.resultType == NumberUtils.INVALID_DATA) {
      throw InvalidNumberException(locationCapable.location(), str)
    }
    result.number.get
  }
}
