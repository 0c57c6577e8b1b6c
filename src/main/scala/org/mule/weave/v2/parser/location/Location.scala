package org.mule.weave.v2.parser.location

/**
  * A place in the source that an error can be reported at.
  */
trait Location {

  def locationString: String
}
