/*
 * Singleton type of NameValue; StringType.coerce accepts it as text.
 */
package org.mule.weave.v2.model.types

object NameType extends Type {

  override def name: String = "Name"
}
