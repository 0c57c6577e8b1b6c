/*
 * Raised when text cannot be read as a number; the message quotes it.
 */
package org.mule.weave.v2.exception

import org.mule.weave.v2.parser.location.Location

case class InvalidNumberException(location: Location, value: String)
  extends ExecutionException(s"Cannot read `$value` as a number")
