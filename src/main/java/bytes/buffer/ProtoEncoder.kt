package bytes.buffer

import model.FieldWriter
import writer.ProtoWriter

/**
 * Writes a table whose slot 5 holds the offset written by [encoder] and returns the table's offset.
 */
class ProtoEncoder : QueryEncoder() {
    @JvmField
    var encoder: FieldWriter? = null

    fun encode(write: ProtoWriter): Int {
        // The encoder's table is written before startObject, because its offset is needed for slot
        // 5. With no encoder, slot 5 holds 0.
        val contentLen = if (encoder == null) 0 else encoder!!.write(write)
        write.startObject(6)
        write.addField(5, contentLen)
        write.addField(3, 0)
        write.addField(1, 0)
        write.addField(0, 0)
        val resultLength = write.endObject()
        write.finish(resultLength)
        return resultLength
    }

    fun setEncoder(encoder: FieldWriter) {
        this.encoder = encoder
    }
}
