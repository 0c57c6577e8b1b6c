/*
 * Checks CSV record tokens, which put the length from bit 44 up and the offset below it. It then
 * reads a record's entries from a TokenArray over a small source.
 */
package org.mule.weave.v2.module.csv.reader.parser

import org.junit.Assert._
import org.junit.Test
import org.mule.weave.v2.module.csv.reader.parser.CsvTokenHelper._
import org.mule.weave.v2.module.reader.SourceReader
import org.mule.weave.v2.module.xml.reader.TokenArray

class CsvTokenHelperTest {

  @Test
  def recordTokenRoundTrips(): Unit = {
    val token = createRecordToken(10, 3)
    assertEquals((3L << 44) | 10, token)
    assertEquals(10L, token.getCsvRecordOffset)
    assertEquals(3, token.getCsvRecordLength)
  }

  @Test
  def readsTheEntriesOfARecord(): Unit = {
    // Entries are x, a, the quoted one from offset 4 to 13 with its quotes, and d. The record's
    // offset 1 indexes into the entries, so three entries from 1 skip x.
    val source = "x\na,\"b,\"\"c\"\"\",d"
    val quoteStart = source.indexOf('"')
    val quoteEnd = source.lastIndexOf('"') + 1
    val entries = new TokenArray
    for ((offset, length, quoted) <- Seq((0, 1, 0), (2, 1, 0), (quoteStart, quoteEnd - quoteStart, 1), (quoteEnd + 1, 1, 0))) {
      entries += Array(offset.toLong, (length.toLong << ENTRY_IS_QUOTED_LEN) | quoted)
    }
    val reader = SourceReader(source)
    val settings = new CSVSettingsHelper('"', '"')
    val record = getRecord(createRecordToken(1, 3), entries, reader, settings)
    // With the quote as its own escape, doubled quotes read as one, giving b,"c".
    assertEquals(Seq("a", "b,\"c\"", "d"), record.map(_.value).toSeq)
    assertEquals(Seq(false, true, false), record.map(_.isQuoted).toSeq)
    assertEquals(0, getRecord(createRecordToken(4, 0), entries, reader, settings).length)
  }
}
