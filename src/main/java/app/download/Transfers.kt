/*
 * Moves files over HTTP on the IO dispatcher: one function streams a URL into a file and posts
 * percentages to the main thread, the other PUTs a file to the WebDav host stored in KvStore.
 * Every exception becomes false.
 */
package app.download

import android.net.Uri
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.util.Base64
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import store.KvStore
import ui.DownloadUi

/**
 * Downloads [url] into [file], showing each new percentage through [notify] as [pattern] formats it;
 * returns whether the whole file was written.
 */
suspend fun downloadWithProgress(
    helper: DownloadHelper,
    notify: DownloadUi.Notify,
    file: File,
    url: String,
    pattern: String
): Boolean = withContext(Dispatchers.IO) {
    try {
        val connection = URL(url).openConnection() as HttpURLConnection
        try {
            // contentLengthLong is -1 when the server sends no length; percent then stays -1,
            // which equals shown's starting value, so nothing is ever posted.
            val total = connection.contentLengthLong
            connection.inputStream.use { input ->
                file.outputStream().use { output ->
                    val buffer = ByteArray(8192)
                    var done = 0L
                    var shown = -1
                    while (true) {
                        val count = input.read(buffer)
                        if (count < 0) break
                        output.write(buffer, 0, count)
                        done += count
                        // done is a Long, so done * 100 cannot overflow on large files; after 8192
                        // bytes of 20000, 819200 / 20000 gives 40.
                        val percent = if (total > 0) (done * 100 / total).toInt() else -1
                        if (percent != shown) {
                            shown = percent
                            // The loop runs on an IO thread, so the update is posted to the main
                            // looper.
                            if (percent >= 0) helper.ui.post { notify.update(String.format(pattern, percent)) }
                        }
                    }
                    // A known length that was not reached means the server cut the file short.
                    total < 0 || done >= total
                }
            }
        } finally {
            connection.disconnect()
        }
    } catch (e: Exception) {
        false
    }
}

/**
 * Puts [file] into the WebDav folder saved in the settings (host, username, password); returns whether
 * the server took it.
 */
suspend fun uploadFile(helper: DownloadHelper, file: File): Boolean = withContext(Dispatchers.IO) {
    try {
        // The download may run before any screen has opened the store.
        KvStore.init(helper.context)
        val host = KvStore.kv.getString("webDavHost", "")!!
        val user = KvStore.kv.getString("webDavUsername", "")
        val password = KvStore.kv.getString("webDavPassword", "")
        // A trailing slash on the host is dropped before joining, and the name is percent-encoded:
        // a host ending in /dav/ and the file a b.mp4 end the URL in /dav/a%20b.mp4.
        val connection = URL(host.removeSuffix("/") + "/" + Uri.encode(file.name)).openConnection() as HttpURLConnection
        try {
            connection.requestMethod = "PUT"
            connection.doOutput = true
            // A fixed length makes the body stream straight from the file with a Content-Length
            // header instead of being buffered whole.
            connection.setFixedLengthStreamingMode(file.length())
            val auth = Base64.getEncoder().encodeToString("$user:$password".toByteArray())
            connection.setRequestProperty("Authorization", "Basic $auth")
            connection.outputStream.use { output -> file.inputStream().use { it.copyTo(output) } }
            connection.responseCode in 200..299
        } finally {
            connection.disconnect()
        }
    } catch (e: Exception) {
        false
    }
}
