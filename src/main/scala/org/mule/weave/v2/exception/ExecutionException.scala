package org.mule.weave.v2.exception

import org.mule.weave.v2.parser.location.Location

/**
  * An error raised while evaluating, reported at the location it comes from.
  */
abstract class ExecutionException(message: String) extends RuntimeException(message) {

  def location: Location

  override def getMessage: String = super.getMessage + " at " + location.locationString
}
