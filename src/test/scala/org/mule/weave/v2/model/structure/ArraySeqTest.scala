/*
 * Checks ArraySeq through its factories and operations by rendering elements as text with show,
 * which prints numbers by toString and nested arrays in brackets. Sequences built over a Seq, an
 * unmaterialized Array, an Iterator, or a composite of two sequences are expected to agree on
 * sizes, indexing and slicing.
 */
package org.mule.weave.v2.model.structure

import org.junit.Assert._
import org.junit.Test
import org.mule.weave.v2.exception.IndexOutOfBoundsException
import org.mule.weave.v2.model.EvaluationContext
import org.mule.weave.v2.model.values.{ArrayValue, NumberValue, Value}
import spire.math.Number

class ArraySeqTest {

  private implicit val ctx: EvaluationContext = new EvaluationContext()

  private def n(i: Int): Value[_] = NumberValue(Number(i))

  private def show(value: Value[_]): String = value.evaluate match {
    case seq: ArraySeq => show(seq).mkString("[", ",", "]")
    case other => other.toString
  }

  private def show(seq: ArraySeq): Seq[String] = seq.toSeq.map(show)

  @Test
  def buildsIndexesAndSizes(): Unit = {
    val three = Seq(n(1), n(2), n(3))
    // Joins a one-element part and a two-element unmaterialized array, so indexes 0 to 2 cross
    // from the first part into the second.
    val composite = ArraySeq(ArraySeq(three.take(1)), ArraySeq(three.drop(1).toArray, materialized = false))
    for (seq <- Seq(ArraySeq(three), ArraySeq(three.toArray, materialized = false), composite)) {
      assertEquals(3, seq.size)
      assertFalse(seq.isEmpty)
      assertEquals("2", show(seq(1).get))
      assertEquals(None, seq(3))
      assertEquals(None, seq(-1))
    }
    assertTrue(ArraySeq.empty.isEmpty)
    assertEquals(Seq("1", "2", "3"), show(ArraySeq(1 to 3)))
    assertEquals(3, ArraySeq(0 until 3).size)

    val fromIterator = ArraySeq(Iterator(n(1), n(2), n(3), n(4)))
    assertEquals("3", show(fromIterator(2).get))
    // A second read of index 2 from the iterator-backed sequence still gives 3.
    assertEquals("3", show(fromIterator(2).get))
    assertEquals(None, fromIterator(1))
    assertEquals("4", show(fromIterator(3).get))
    assertEquals(None, fromIterator(4))
  }

  @Test
  def headTailAppendAndMaterialize(): Unit = {
    val (head, tail) = ArraySeq(Seq(n(1), n(2), n(3))).headTail()
    assertEquals("1", show(head))
    assertEquals(Seq("2", "3"), show(tail))
    assertThrows(classOf[NoSuchElementException], () => ArraySeq.empty.headTail())
    assertEquals(Seq("1", "2", "9"), show(ArraySeq(Array(n(1), n(2)), materialized = true).append(n(9))))

    // An array value over an iterator, nested in a Seq; after materialize, its content prints the
    // same on two reads.
    val materialized = ArraySeq(Seq(ArrayValue(ArraySeq(Iterator(n(1), n(2)))))).materialize()
    assertEquals(Seq("[1,2]"), show(materialized))
    assertEquals(Seq("[1,2]"), show(materialized))
    val array = ArraySeq(Array(n(1)), materialized = true)
    assertSame(array, array.materialize())
  }

  @Test
  def descendantsListNonContainersThenEachContainerWithItsOwn(): Unit = {
    val inner = ArrayValue(ArraySeq(Seq(ArrayValue(ArraySeq(Seq(n(4)))), n(3))))
    val outer = ArraySeq(Seq(inner, n(1), n(2)))
    // Expected order: outer non-containers 1 and 2, then the inner array, then its own
    // descendants, again non-containers first: 3, then [4], then 4.
    assertEquals(Seq("1", "2", "[[4],3]", "3", "[4]", "4"), show(outer.descendants))
  }

  @Test
  def slicesWithNegativeAndReversedIndices(): Unit = {
    val values = (0 until 5).map(n)
    for (seq <- Seq(ArraySeq(values), ArraySeq(values.toArray[Value[_]], materialized = false), ArraySeq(values.iterator))) {
      assertEquals(Seq("1", "2", "3"), show(seq.slice(1, 3)))
      // A negative index counts from the end, so -2 is index 3, and the end is inclusive.
      assertEquals(Seq("0", "1", "2", "3"), show(seq.slice(0, -2)))
      // A start after the end gives the elements reversed, from index 4 down to 1.
      assertEquals(Seq("4", "3", "2", "1"), show(seq.slice(-1, 1)))
      // With five elements, 5 is past the last index 4 and -6 is before the first, so both throw.
      assertThrows(classOf[IndexOutOfBoundsException], () => seq.slice(0, 5))
      assertThrows(classOf[IndexOutOfBoundsException], () => seq.slice(-6, 0))
      assertThrows(classOf[IndexOutOfBoundsException], () => seq.slice(5, 0))
    }
  }
}
