/*
 * Encodes SearchGroups into a FlatBuffers buffer through ProtoWriter and reads the buffer back
 * with a minimal Table subclass. GroupEncoder puts its groups, in insertion order, as a vector of
 * tables in slot 4, and refuses an empty or duplicated list. ProtoEncoder writes its encoder's
 * table to slot 5.
 */
package bytes.buffer

import com.google.flatbuffers.Table
import model.FieldWriter
import model.SearchGroup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import writer.ProtoWriter
import java.nio.ByteBuffer

class GroupEncoderTest {
    /** Reads back a table of the finished buffer. */
    private class Reader(bb: ByteBuffer, pos: Int) : Table() {
        init { __reset(pos, bb) }

        /**
         * Slot n sits at vtable byte 4 + 2n, past the vtable and table sizes, and a zero offset
         * means the field was not written.
         */
        fun has(slot: Int) = __offset(4 + 2 * slot) != 0
        fun name() = __string(__offset(4) + bb_pos)
        fun table(slot: Int) = Reader(bb, __indirect(__offset(4 + 2 * slot) + bb_pos))
        /**
         * Each vector element is a 4-byte offset to its table.
         */
        fun tables(slot: Int) = __offset(4 + 2 * slot).let { o -> (0 until __vector_len(o)).map { Reader(bb, __indirect(__vector(o) + it * 4)) } }
    }

    private fun root(writer: ProtoWriter): Reader {
        val bb = writer.dataBuffer()
        // The buffer begins with an offset to the root table, counted from the buffer's current
        // position.
        return Reader(bb, bb.getInt(bb.position()) + bb.position())
    }

    @Test
    fun writesGroupsAsAVectorOfTables() {
        val encoder = GroupEncoder()
        encoder.addGroup(SearchGroup("video"))
        encoder.addGroup(SearchGroup("user"))
        val writer = ProtoWriter()
        encoder.encodeGroups(writer)

        val root = root(writer)
        assertEquals(listOf("video", "user"), root.tables(4).map { it.name() })
        // Only slot 4 is written on the root.
        assertEquals(listOf(false, false, false), listOf(0, 1, 3).map { root.has(it) })
    }

    @Test
    fun refusesMissingOrDuplicateGroups() {
        assertThrows(IllegalAccessException::class.java) { GroupEncoder().encodeGroups(ProtoWriter()) }
        val encoder = GroupEncoder()
        encoder.addGroup(SearchGroup("video"))
        encoder.addGroup(SearchGroup("video"))
        // The check compares names, so two groups with the same name fail.
        val e = assertThrows(IllegalAccessException::class.java) { encoder.encodeGroups(ProtoWriter()) }
        assertEquals("groupName must be unique", e.message)
    }

    @Test
    fun protoEncoderPutsItsEncoderInSlot5() {
        val encoder = ProtoEncoder()
        encoder.setEncoder(FieldWriter { SearchGroup("music").write(it) })
        val writer = ProtoWriter()
        encoder.encode(writer)
        assertEquals("music", root(writer).table(5).name())

        val empty = ProtoWriter()
        ProtoEncoder().encode(empty)
        assertEquals(false, root(empty).has(5))
    }
}
