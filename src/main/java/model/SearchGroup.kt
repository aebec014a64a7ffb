/*
 * Writes the name string first, then a one-slot table holding its offset in slot 0, and returns
 * the table's offset from endObject.
 */
package model

import writer.ProtoWriter

/**
 * A named group of a search query, written as a table whose slot 0 holds the name.
 */
class SearchGroup(val name: String) {
    fun write(write: ProtoWriter): Int {
        val nameOffset = write.createString(name)
        write.startObject(1)
        write.addField(0, nameOffset)
        return write.endObject()
    }
}
