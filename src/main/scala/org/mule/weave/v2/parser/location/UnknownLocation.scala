package org.mule.weave.v2.parser.location

/**
  * The [[Location]] of values that do not come from a known place in the source.
  */
case object UnknownLocation extends Location {

  override def locationString: String = "Unknown location"
}
