package org.mule.weave.v2.model.types

import org.mule.weave.v2.model.structure.schema.Schema

/**
  * The type of a [[org.mule.weave.v2.model.values.Value]]. A type may carry a [[Schema]], which
  * does not change what it is an instance of.
  */
trait Type {

  def name: String

  def schema: Option[Schema] = None

  /**
    * This type without its schema.
    */
  def baseType: Type = this

  def isInstanceOf(otherType: Type): Boolean = baseType == otherType.baseType

  def withSchema(schema: Schema): Type = SchemaType(baseType, schema)
}

private case class SchemaType(override val baseType: Type, typeSchema: Schema) extends Type {

  override def name: String = baseType.name

  override def schema: Option[Schema] = Some(typeSchema)
}
