/*
 * Wraps one byte array as an immutable value with conversions, range comparison, and appending to
 * a segment Buffer without copying. equals compares through the other string's rangeEquals, so
 * strings with different layouts but equal bytes are equal.
 */
package bytes.segmented

import util.ArrayUtil

/**
 * An immutable string of bytes. [SegmentedByteString] keeps its bytes in several arrays instead of
 * [data].
 */
internal open class ByteString(@JvmField internal val data: ByteArray) {
  /** The hash of the bytes once computed, 0 until then. */
  internal var hashCode: Int = 0

  open fun utf8(): String = String(data, Charsets.UTF_8)

  open fun size(): Int = data.size

  open fun toByteArray(): ByteArray = data.copyOf()

  /** True when the first [byteCount] bytes of this and [other] are equal. */
  open fun rangeEquals(other: ByteString, byteCount: Int): Boolean = other.rangeEquals(0, data, 0, byteCount)

  /**
   * Bounds are checked first, so an out-of-range request returns false instead of throwing.
   */
  open fun rangeEquals(offset: Int, other: ByteArray, otherOffset: Int, byteCount: Int): Boolean =
    offset >= 0 && offset <= data.size - byteCount && otherOffset >= 0 && otherOffset <= other.size - byteCount &&
      ArrayUtil.rangeEquals(offset, otherOffset, byteCount, data, other)

  open fun toByteString(): ByteString = this

  open fun internalGet(pos: Int): Byte = data[pos]

  /** Appends the first [byteCount] bytes to [buffer] as one segment sharing [data]. */
  open fun write(buffer: Buffer, byteCount: Int) {
    val segment = BufferSegment(data, 0, byteCount, true)
    val head = buffer.head
    // An empty buffer gets a self-linked ring of one; otherwise head.prev is the tail, and pushing
    // after it appends.
    if (head == null) {
      segment.prev = segment
      segment.next = segment
      buffer.head = segment
    } else {
      head.prev!!.push(segment)
    }
    buffer.size += byteCount.toLong()
  }

  open fun base64(): String = java.util.Base64.getEncoder().encodeToString(data)

  override fun equals(other: Any?): Boolean =
    other === this || other is ByteString && other.size() == data.size && other.rangeEquals(0, data, 0, data.size)

  override fun hashCode(): Int {
    // Cached after the first call; content whose hash is itself 0 is hashed again on each call.
    if (hashCode == 0) hashCode = data.contentHashCode()
    return hashCode
  }

  /**
   * Each byte gives two lowercase hex digits: bytes 0x0a and 0xff print as [hex=0aff].
   */
  override fun toString(): String = "[hex=" + data.joinToString("") { "%02x".format(it) } + "]"

  companion object {
    /** The bytes of the empty string. */
    @JvmField
    val EMPTY = ByteArray(0)
  }
}
