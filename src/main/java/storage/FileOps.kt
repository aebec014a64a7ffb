/*
 * Returns false if any file could not be deleted, as deleteRecursively does.
 */
package storage

import java.io.File

object FileOps {
    /**
     * Deletes [dir] with everything in it.
     */
    fun deleteDir(dir: File) = dir.deleteRecursively()
}
