package app.media

import android.content.Context
import android.media.MediaScannerConnection

/**
 * Triggers the Android MediaScanner to index a single file.
 */
object MediaScanHelper {
    fun scanFile(context: Context, path: String) {
        // A null MIME-type array lets the scanner infer the type from the file extension.
        MediaScannerConnection.scanFile(context, arrayOf(path), null, MediaScanListener(null))
    }
}
