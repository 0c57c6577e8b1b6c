/*
 * Packs each CSV record into one Long. The bits below RECORD_OFFSET_LEN hold the index of the
 * record's first entry in the entry token array, and the bits above them hold the column count.
 * getRecord unpacks a token and builds one IndexedCSVEntry for each consecutive entry token, so a
 * record token is only meaningful against the TokenArray whose indices it was built from.
 */
package org.mule.weave.v2.module.csv.reader.parser

import java.util

import org.mule.weave.v2.module.reader.SourceReader
import org.mule.weave.v2.module.xml.reader.{TokenArray, XmlTokenHelper}

object CsvTokenHelper {

  type CsvRecordToken = Long

  val ENTRY_OFFSET_LEN: Int = 64

  val ENTRY_LENGTH_LEN = 63

  val ENTRY_IS_QUOTED_LEN = 1

  val RECORD_LENGTH_LEN: Int = 20

  val RECORD_OFFSET_LEN: Int = 44

  val IS_QUOTED_MASK: Long = XmlTokenHelper.lengthToMask(ENTRY_IS_QUOTED_LEN)

  val MAX_ENTRY_OFFSET: Long = XmlTokenHelper.lengthToMask(ENTRY_OFFSET_LEN)

  val MAX_ENTRY_LEN: Long = XmlTokenHelper.lengthToMask(ENTRY_LENGTH_LEN)

  val MAX_RECORD_LEN: Long = XmlTokenHelper.lengthToMask(RECORD_LENGTH_LEN)

  val MAX_RECORD_OFFSET: Long = XmlTokenHelper.lengthToMask(RECORD_OFFSET_LEN)

  val MASK_ENTRY_OFFSET: Long = (MAX_RECORD_OFFSET)

  /**
   * The count sits directly above the offset bits; 20 plus 44 bits fill the whole Long.
   */
  val MASK_RECORD_LEN: Long = MAX_RECORD_LEN << RECORD_OFFSET_LEN

  implicit class CsvRecordTokenWrapper(val token: CsvRecordToken) extends AnyVal {

    def getCsvRecordLength: Int = {
      ((token & MASK_RECORD_LEN) >>> RECORD_OFFSET_LEN).toInt
    }

    def getCsvRecordOffset: Long = {
      token & MASK_ENTRY_OFFSET
    }

  }

  /**
   * Offsets are cut to the bits below RECORD_OFFSET_LEN, so they never mix with the count. Counts
   * are cut by MAX_RECORD_LEN. For example, 3 columns from entry 10 give (3L << 44) | 10.
   */
  def createRecordToken(offset: Long, numOfColumns: Int): CsvRecordToken = {
    val lengthLong = (numOfColumns & MAX_RECORD_LEN) << RECORD_OFFSET_LEN
    val offsetLong = offset & MASK_ENTRY_OFFSET

    lengthLong | offsetLong
  }

  /**
   * For the token (3L << 44) | 10, this reads entries 10, 11 and 12; a zero column count gives an
   * empty array.
   */
  def getRecord(recordToken: CsvRecordToken, csvEntries: TokenArray, contentReader: SourceReader, settings: CSVSettingsHelper): Array[IndexedCSVEntry] = {
    val recordOffset = recordToken.getCsvRecordOffset
    val numOfColumns = recordToken.getCsvRecordLength
    val entries = new util.ArrayList[IndexedCSVEntry]()
    (recordOffset until recordOffset + numOfColumns).foreach(i => {
      val entryToken = csvEntries(i.toInt)
      val entry = new IndexedCSVEntry(entryToken, contentReader, settings)
      entries.add(entry)
    })
    entries.toArray(new Array[IndexedCSVEntry](entries.size()))
  }

}
