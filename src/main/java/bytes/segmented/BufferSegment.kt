/*
 * Node of the circular, doubly linked list that Buffer points into.
 */
package bytes.segmented

/**
 * The bytes of [data] from [pos] up to [limit], linked to the segments before and after it in a
 * [Buffer]. A [shared] segment's array also belongs to someone else and is never written.
 */
internal class BufferSegment(
  @JvmField val data: ByteArray,
  @JvmField var pos: Int,
  @JvmField var limit: Int,
  @JvmField val shared: Boolean
) {
  @JvmField
  var next: BufferSegment? = null

  @JvmField
  var prev: BufferSegment? = null

  /** Links [segment] in after this one and returns it. */
  fun push(segment: BufferSegment): BufferSegment {
    segment.prev = this
    segment.next = next
    // This segment must already sit in a ring: pushing B after a lone A gives A→B→A, with both
    // links updated.
    next!!.prev = segment
    next = segment
    return segment
  }
}
