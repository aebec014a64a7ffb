/*
 * Presents several byte arrays as one byte string without copying them up front. Each positional
 * operation maps a logical index to a segment. The cumulative ends in the first half of directory
 * give the segment's logical range, and the matching entry in the second half gives where its
 * bytes start in its array. Conversions such as utf8, toString and base64 flatten into one array
 * first, while write hands the arrays to a Buffer as shared segments.
 */
package bytes.segmented

import kotlin.math.min
import lookup.SegmentIndex
import util.ArrayUtil

/**
 * A byte string split across several arrays. [directory] holds the cumulative end of each
 * segment, followed by each segment's start offset within its own array.
 */
internal class SegmentedByteString(
  @Transient @JvmField val segments: Array<ByteArray>,
  @Transient @JvmField val directory: IntArray
) : ByteString(ByteString.EMPTY) {

  override fun utf8(): String = ByteString(toByteArray()).utf8()

  /**
   * The last cumulative end is the total length; for two segments with directory [3, 7, 2, 0],
   * size is 7.
   */
  override fun size(): Int = directory[segments.size - 1]

  override fun toByteArray(): ByteArray = flatten()

  override fun rangeEquals(other: ByteString, byteCount: Int): Boolean {
    // Returns false when this string is shorter than byteCount; the comparison always starts at
    // index 0 of both strings.
    if (0 > size() - byteCount) return false

    var pos = 0
    val limit = pos + byteCount
    var otherPos = 0
    var s = SegmentIndex.segmentOf(this, 0)
    while (pos < limit) {
      val segOffset = if (s == 0) 0 else directory[s - 1]
      val segLimit = directory[s]
      val segDataOffset = directory[s + segments.size]
      // Takes the nearer of the requested limit and this segment's end, so each pass of the loop
      // covers at most one segment.
      val segByteCount = min(limit, segLimit) - pos

      // Converts the logical position into an index in the segment's array and lets other compare
      // against that slice.
      if (!other.rangeEquals(otherPos, segments[s], pos - segOffset + segDataOffset, segByteCount)) {
        return false
      }
      otherPos += segByteCount
      pos += segByteCount
      s++
    }

    return true
  }

  override fun rangeEquals(offset: Int, other: ByteArray, otherOffset: Int, byteCount: Int): Boolean {
    // A range that falls outside either side returns false rather than throwing.
    if (offset < 0 || offset > size() - byteCount ||
      otherOffset < 0 || otherOffset > other.size - byteCount
    ) {
      return false
    }

    var pos = offset
    val limit = pos + byteCount
    var otherPos = otherOffset
    var s = SegmentIndex.segmentOf(this, offset)
    while (pos < limit) {
      val segOffset = if (s == 0) 0 else directory[s - 1]
      val segLimit = directory[s]
      val segDataOffset = directory[s + segments.size]
      val segByteCount = min(limit, segLimit) - pos

      if (!ArrayUtil.rangeEquals(
          pos - segOffset + segDataOffset, otherPos, segByteCount, segments[s], other
        )
      ) {
        return false
      }
      otherPos += segByteCount
      pos += segByteCount
      s++
    }

    return true
  }

  override fun toByteString(): ByteString = ByteString(toByteArray()).toByteString()

  override fun internalGet(pos: Int): Byte {
    // Throws for a position outside 0 until size before any segment lookup.
    ArrayUtil.checkOffsetAndCount(directory[segments.size - 1].toLong(), pos.toLong(), 1L)
    val s = SegmentIndex.segmentOf(this, pos)
    val segOffset = if (s == 0) 0 else directory[s - 1]
    val segDataOffset = directory[s + segments.size]
    // With directory [3, 7, 2, 0], pos 5 lies in segment 1, so the byte read is segments[1][5 - 3
    // + 0], which is index 2.
    return segments[s][pos - segOffset + segDataOffset]
  }

  override fun write(buffer: Buffer, byteCount: Int) {
    val limit = byteCount
    var s = SegmentIndex.segmentOf(this, 0)
    var pos = 0
    while (pos < limit) {
      val segOffset = if (s == 0) 0 else directory[s - 1]
      val segLimit = directory[s]
      val segDataOffset = directory[s + segments.size]
      val segByteCount = min(limit, segLimit) - pos
      val segPos = pos - segOffset + segDataOffset

      // Shares the segment's bytes instead of copying them.
      val segment = BufferSegment(segments[s], segPos, segPos + segByteCount, true)

      // The buffer's segments form a circular list. An empty buffer gets a one-node ring;
      // otherwise the segment is pushed after head.prev, the current last node.
      val tail = buffer.head
      if (tail == null) {
        segment.prev = segment
        segment.next = segment
        buffer.head = segment
      } else {
        tail.prev!!.push(segment)
      }

      pos += segByteCount
      s++
    }
    // Size grows once by the full count after all segments are linked.
    buffer.size += byteCount.toLong()
  }

  fun flatten(): ByteArray {
    val result = ByteArray(size())

    var resultPos = 0
    var limit = 0
    for (segmentIndex in 0 until segments.size) {
      val segOffset = limit
      limit = directory[segmentIndex]
      val segDataOffset = directory[segmentIndex + segments.size]
      val segByteCount = limit - segOffset

      // Copies each segment's slice in order, so positions in result follow the cumulative ends.
      segments[segmentIndex].copyInto(result, resultPos, segDataOffset, segDataOffset + segByteCount)
      resultPos += segByteCount
    }

    return result
  }

  override fun equals(other: Any?): Boolean {
    return when {
      other === this -> true
      // Sizes are compared first, so rangeEquals over the full length only runs on strings of
      // equal length.
      other is ByteString -> other.size() == size() && rangeEquals(
        other,
        size()
      )
      else -> false
    }
  }

  override fun hashCode(): Int {
    // A cached value of zero counts as not yet computed, so a hash that works out to zero is
    // recomputed on each call.
    var result = hashCode
    if (result != 0) return result

    result = 1
    var s = 0
    var segOffset = 0
    val segmentsSize = segments.size

    while (s < segmentsSize) {
      val segDataOffset = directory[segmentsSize + s]
      val segLimit = directory[s]
      val segment = segments[s]
      // This is the exclusive end index within the segment's array, so the loop below walks from
      // segDataOffset up to it.
      val segByteCount = segLimit - segOffset + segDataOffset

      var i = segDataOffset
      while (i < segByteCount) {
        // Folds the bytes in logical order, starting from 1 and multiplying by 31 at each step.
        result = result * 31 + segment[i]
        i++
      }
      s++
      segOffset = segLimit
    }

    hashCode = result
    return result
  }

  override fun toString(): String = ByteString(toByteArray()).toString()

  override fun base64(): String = toByteString().base64()
}
