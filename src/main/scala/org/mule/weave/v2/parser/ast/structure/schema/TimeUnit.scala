package org.mule.weave.v2.parser.ast.structure.schema

/**
  * The names of the units a schema can give to a date-time turned into a number. Names are lower
  * case.
  */
object TimeUnit {

  final val MILLISECONDS = "milliseconds"

  final val SECONDS = "seconds"
}
