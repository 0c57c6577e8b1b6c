/*
 * Singleton type that ArrayValue reports for every array it holds.
 */
package org.mule.weave.v2.model.types

object ArrayType extends Type {

  override def name: String = "Array"
}
