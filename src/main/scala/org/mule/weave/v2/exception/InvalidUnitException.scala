/*
 * Raised for a time unit name that is not recognised; the message quotes it.
 */
package org.mule.weave.v2.exception

import org.mule.weave.v2.parser.location.Location

case class InvalidUnitException(location: Location, unit: String)
  extends ExecutionException(s"Unknown time unit `$unit`")
