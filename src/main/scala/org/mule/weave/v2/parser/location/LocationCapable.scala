/*
 * Implemented by Value, whose default location is UnknownLocation.
 */
package org.mule.weave.v2.parser.location

trait LocationCapable {

  def location(): Location
}
