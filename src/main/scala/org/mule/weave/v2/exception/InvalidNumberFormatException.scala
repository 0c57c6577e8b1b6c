/*
 * Raised when text does not fit the given number pattern; the message quotes both the text and the
 * pattern.
 */
package org.mule.weave.v2.exception

import org.mule.weave.v2.parser.location.Location

case class InvalidNumberFormatException(location: Location, value: String, format: String)
  extends ExecutionException(s"Cannot read `$value` as a number with format `$format`")
