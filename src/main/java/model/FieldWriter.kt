/*
 * A single-method interface, so a lambda can serve as the writer.
 */
package model

import writer.ProtoWriter

/**
 * Writes one table and returns its offset.
 */
fun interface FieldWriter {
    fun write(write: ProtoWriter): Int
}
