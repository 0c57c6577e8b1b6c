package org.mule.weave.v2.module.csv.reader.parser

import org.mule.weave.v2.module.csv.reader.parser.CsvTokenHelper._
import org.mule.weave.v2.module.reader.SourceReader

/**
  * A CSV entry whose text is read from the source when asked for.
  *
  * @param entryToken the entry's offset in the source in the first Long; in the second its length,
  *                   from bit ENTRY_IS_QUOTED_LEN up, and below it the quoted flag. A quoted entry's
  *                   offset and length take in its quotes.
  */
class IndexedCSVEntry(entryToken: Array[Long], reader: SourceReader, settings: CSVSettingsHelper) {

  def isQuoted: Boolean = (entryToken(1) & IS_QUOTED_MASK) == 1

  /**
    * The entry's text; a quoted entry's without its quotes and with its escapes read.
    */
  lazy val value: String = {
    val offset = entryToken(0) & MAX_ENTRY_OFFSET
    val length = ((entryToken(1) >>> ENTRY_IS_QUOTED_LEN) & MAX_ENTRY_LEN).toInt
    if (isQuoted) settings.unescape(reader.readString(offset + 1, length - 2)) else reader.readString(offset, length)
  }
}
