/*
 * Default type of NumberValue; withSchema gives variants still counted as Number.
 */
package org.mule.weave.v2.model.types

object NumberType extends Type {

  override def name: String = "Number"
}
