/*
 * Maps a byte position to its segment with a binary search over the first segments.size directory
 * entries.
 */
package lookup

import bytes.segmented.SegmentedByteString

internal object SegmentIndex {
  /**
   * The index of the segment holding byte [pos]. The directory holds cumulative ends, so the first
   * end above pos is searched for.
   */
  fun segmentOf(byteString: SegmentedByteString, pos: Int): Int {
    val i = java.util.Arrays.binarySearch(byteString.directory, 0, byteString.segments.size, pos + 1)
    // Example with ends 3 and 7: pos 2 searches for 3, found at 0; pos 3 searches for 4, which is
    // missing, and the inverted insertion point gives segment 1.
    return if (i >= 0) i else i.inv()
  }
}
