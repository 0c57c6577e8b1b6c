/*
 * Raised for an index outside the valid range; max is the last valid index.
 */
package org.mule.weave.v2.exception

import org.mule.weave.v2.parser.location.Location

case class IndexOutOfBoundsException(location: Location, index: Int, max: Int)
  extends ExecutionException(s"Index $index is out of bounds, the last index is $max")
