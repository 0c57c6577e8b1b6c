/*
 * Singleton type of KeyValue; StringType.coerce accepts it as text.
 */
package org.mule.weave.v2.model.types

object KeyType extends Type {

  override def name: String = "Key"
}
