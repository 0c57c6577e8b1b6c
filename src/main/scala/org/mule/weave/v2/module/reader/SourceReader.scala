/*
 * Reads slices of in-memory text by offset and length. The end is exclusive, and the Long offset
 * is narrowed to Int before slicing.
 */
package org.mule.weave.v2.module.reader

/**
  * Reads parts of a source's text by character offset.
  */
trait SourceReader {

  def readString(offset: Long, length: Int): String
}

object SourceReader {

  def apply(content: CharSequence): SourceReader = new CharSequenceSourceReader(content)
}

private class CharSequenceSourceReader(content: CharSequence) extends SourceReader {

  override def readString(offset: Long, length: Int): String = {
    // Out-of-range offsets throw from CharSequence.subSequence.
    content.subSequence(offset.toInt, offset.toInt + length).toString
  }
}
