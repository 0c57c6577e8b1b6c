package org.mule.weave.v2.module.csv.reader.parser

/**
  * The quote and escape characters of a CSV source.
  */
class CSVSettingsHelper(val quote: Char, val escape: Char) {

  /**
    * Drops the escape character in front of a quote or escape character. When the escape is the
    * quote itself, a doubled quote reads as one.
    */
  def unescape(text: String): String = {
    val builder = new StringBuilder
    var i = 0
    while (i < text.length) {
      val c = text.charAt(i)
      if (c == escape && i + 1 < text.length && (text.charAt(i + 1) == quote || text.charAt(i + 1) == escape)) {
        builder.append(text.charAt(i + 1))
        i += 2
      } else {
        builder.append(c)
        i += 1
      }
    }
    builder.toString
  }
}
