/*
 * Plain holder of a segment ring's head and its total byte count.
 */
package bytes.segmented

/**
 * Bytes held in a ring of segments: [head] is the first, head.prev the last.
 */
internal class Buffer {
  @JvmField
  var head: BufferSegment? = null

  /** The number of bytes in all segments. */
  @JvmField
  var size: Long = 0L
}
