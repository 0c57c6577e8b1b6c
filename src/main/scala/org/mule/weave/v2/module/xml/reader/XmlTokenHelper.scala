package org.mule.weave.v2.module.xml.reader

object XmlTokenHelper {

  /**
    * A mask of the lowest length bits of a Long: 3 gives 0b111 and 64 gives all bits.
    */
  def lengthToMask(length: Int): Long = if (length >= java.lang.Long.SIZE) -1L else (1L << length) - 1
}
