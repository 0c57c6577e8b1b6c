package org.mule.weave.v2.module.xml.reader

import scala.collection.mutable.ArrayBuffer

/**
  * The tokens a reader finds, in the order found. Each token is an Array of Long laid out by the
  * reader's token helper.
  */
class TokenArray {

  private val tokens = new ArrayBuffer[Array[Long]]()

  def +=(token: Array[Long]): TokenArray = {
    tokens += token
    this
  }

  def apply(index: Int): Array[Long] = tokens(index)
}
