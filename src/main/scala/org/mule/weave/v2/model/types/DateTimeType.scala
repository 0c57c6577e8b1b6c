/*
 * Singleton type reported by DateTimeValue; coercion errors show its name.
 */
package org.mule.weave.v2.model.types

object DateTimeType extends Type {

  override def name: String = "DateTime"
}
