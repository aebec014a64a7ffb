/*
 * Gives shorter names to FlatBufferBuilder's calls for tables, their offset fields and vectors of
 * table offsets.
 */
package writer

import com.google.flatbuffers.FlatBufferBuilder

/**
 * Writes tables into a flat buffer, back to front: what a table refers to is written before it.
 */
class ProtoWriter : FlatBufferBuilder() {
    fun createOffsetVector(offsets: IntArray): Int = createVectorOfTables(offsets)

    /**
     * FlatBufferBuilder throws when a table or vector is started while another table is open, so
     * children and vectors must be finished before startObject.
     */
    fun startObject(fieldCount: Int) = startTable(fieldCount)

    /** Puts the offset of something written earlier into [slot]; an offset of 0 leaves the slot empty. */
    fun addField(slot: Int, offset: Int) = addOffset(slot, offset, 0)

    fun endObject(): Int = endTable()
}
