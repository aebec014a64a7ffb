/*
 * Groups accumulate through addGroup, which creates the list on first use, and encodeGroups writes
 * them in one pass. It rejects a missing list or repeated names, writes each group, stores their
 * offsets as a vector in slot 4 of a five-slot object, and finishes the writer with that object.
 */
package bytes.buffer

import model.SearchGroup
import writer.ProtoWriter

/**
 * Collects search groups and writes them as a vector of offsets inside a table.
 */
class GroupEncoder : QueryEncoder() {
    @JvmField
    var groups: MutableList<SearchGroup>? = null

    fun addGroup(group: SearchGroup) {
        if (groups == null) {
            groups = ArrayList()
        }
        groups!!.add(group)
    }

    @Throws(IllegalAccessException::class)
    fun encodeGroups(write: ProtoWriter): Int {

        // Only a list that was never created is rejected; an empty list passes and yields an empty
        // vector.
        if (groups == null) {
            throw IllegalAccessException("searchGroups not be empty")
        }

        // A repeated name makes the set smaller than the list, so the check runs before any bytes
        // are written.
        if (groups!!.map { b -> b.name }.toSet().size < groups!!.size) {
            throw IllegalAccessException("groupName must be unique")
        }

        // Groups are written in list order, and their offsets are collected before startObject
        // opens the enclosing object.
        val len = write.createOffsetVector(groups!!.map { g -> g.write(write) }.toIntArray())

        write.startObject(5)
        write.addField(4, len)
        write.addField(3, 0)
        write.addField(1, 0)
        write.addField(0, 0)

        val total = write.endObject()
        write.finish(total)

        return total
    }

}
