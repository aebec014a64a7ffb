/*
 * Runs the download helpers end to end against a local nginx started once for the class, plus a
 * hand-written socket server for a truncated response. Each test points the WebDav settings in
 * KvStore at nginx's dav directory and runs a download through the dialog or the notification
 * path. It then checks the progress texts, the toasts, the media scanner's saved paths, and the
 * downloaded and uploaded bytes against the served data.
 */
package app.download

import android.app.Activity
import android.app.Notification.EXTRA_TEXT
import android.app.NotificationManager
import android.content.Context
import android.os.Looper.getMainLooper
import android.text.Editable
import android.text.TextWatcher
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import java.io.File
import java.io.IOException
import java.net.ServerSocket
import java.net.Socket
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking
import notification.NotificationUi
import org.junit.AfterClass
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaScannerConnection
import org.robolectric.shadows.ShadowToast
import store.KvStore
import ui.DownloadUi

/**
 * Downloads from and uploads to a local nginx (src/test/nginx/nginx.conf), started here for the class.
 */
@RunWith(RobolectricTestRunner::class)
class DownloadTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val helper = DownloadHelper(context)
    private val target = File(context.cacheDir, "Download")
    private val file = File(target, "video.mp4")
    /**
     * This is where nginx keeps a file uploaded to the dav directory; the test reads it straight
     * from disk.
     */
    private val uploaded = File(www, "dav/video.mp4")

    @Before
    fun setUp() {
        KvStore.init(context)
        KvStore.kv.putString("webDavHost", "$base/dav/")
        KvStore.kv.putString("webDavUsername", "tester")
        KvStore.kv.putString("webDavPassword", "secret")
        // Removing the previous test's upload keeps the exists checks meaningful.
        uploaded.delete()
    }

    @Test
    fun dialogShowsProgressThenDismissesScansAndUploads() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        DownloadUi.show(activity, ShowDownloadDialogAction(helper, target, "video.mp4", mutableListOf("$base/video.mp4"), true))
        val dialog = ShadowDialog.getLatestDialog()
        val texts = mutableListOf<String>()
        (dialog.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as TextView).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                texts += s.toString()
            }
        })
        val end = System.currentTimeMillis() + 60_000
        // The upload's toast may come before the posted success toast: a pending frame holds back posts.
        // Which one comes last is not checked.
        while (ShadowToast.shownToastCount() < 2 && System.currentTimeMillis() < end) {
            shadowOf(getMainLooper()).idle()
            Thread.sleep(10)
        }
        // More than two texts, all but the last a bare percentage, means at least one progress
        // step came before 100%.
        assertTrue(texts.toString(), texts.size > 2 && texts.dropLast(1).all { it.matches(Regex("\\d+%")) })
        assertEquals(listOf("100%", "下载成功, 正在上传WebDav!"), texts.takeLast(2))
        assertFalse(dialog.isShowing)
        assertTrue(ShadowToast.showedToast("下载成功, 正在上传WebDav!"))
        assertTrue(ShadowToast.showedToast("上传WebDav成功!"))
        // Exactly one path, the downloaded file, is handed to the media scanner.
        assertEquals(setOf(file.absolutePath), ShadowMediaScannerConnection.getSavedPaths())
        assertArrayEquals(data, file.readBytes())
        assertArrayEquals(data, uploaded.readBytes())
    }

    @Test
    fun notificationShowsProgressThenResultWithoutUpload() {
        val texts = downloadByNotification("$base/video.mp4", false)
        assertTrue(texts.toString(), texts.size > 2 && texts.dropLast(1).all { it.matches(Regex("下载中 \\d+%")) })
        assertEquals(listOf("下载中 100%", "下载成功!"), texts.takeLast(2))
        assertEquals("下载成功!", ShadowToast.getTextOfLatestToast())
        assertEquals(1, ShadowToast.shownToastCount())
        assertEquals(setOf(file.absolutePath), ShadowMediaScannerConnection.getSavedPaths())
        assertArrayEquals(data, file.readBytes())
        assertFalse(uploaded.exists())
    }

    @Test
    fun failedDownloadIsNeitherScannedNorUploaded() {
        // The served directory has no missing.mp4, so the failure text is the only one shown.
        assertEquals(listOf("下载失败!"), downloadByNotification("$base/missing.mp4", true))
        assertEquals("下载失败!", ShadowToast.getTextOfLatestToast())
        assertEquals(1, ShadowToast.shownToastCount())
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().isEmpty())
        assertFalse(uploaded.exists())
    }

    @Test
    fun downloadCutShortOfItsLengthFails() {
        ServerSocket(0).use { server ->
            thread {
                server.accept().use { socket ->
                    val request = socket.getInputStream().bufferedReader()
                    while (!request.readLine().isNullOrEmpty()) continue
                    // The response claims 100000 bytes, sends 40000 and then closes the socket, so
                    // the body ends short of its declared length.
                    socket.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 100000\r\n\r\n".toByteArray() + data.copyOf(40_000))
                }
            }
            assertEquals("下载失败!", downloadByNotification("http://127.0.0.1:${server.localPort}/video.mp4", true).last())
        }
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().isEmpty())
        assertFalse(uploaded.exists())
    }

    @Test
    fun refusedUploadShowsFailure() {
        // The read-only directory refuses the upload, so nothing is written there and the upload
        // failure is the last text.
        KvStore.kv.putString("webDavHost", "$base/readonly/")
        assertEquals("上传WebDav失败!", downloadByNotification("$base/video.mp4", true).last())
        assertEquals("上传WebDav失败!", ShadowToast.getTextOfLatestToast())
        assertFalse(File(www, "readonly/video.mp4").exists())
    }

    /** Runs the download as the host would, then the main thread's tasks one by one, noting each new text. */
    private fun downloadByNotification(url: String, upload: Boolean): List<String> {
        val notification = NotificationUi.Notification(context, "video.mp4")
        // runBlocking waits for start to finish; what it posted to the main looper is replayed
        // below.
        runBlocking { DownloadByNotification(target, "video.mp4", helper, mutableListOf(url), notification, upload).start() }
        val manager = shadowOf(context.getSystemService(NotificationManager::class.java))
        val looper = shadowOf(getMainLooper())
        val texts = mutableListOf<String>()
        // Running one task at a time reads the notification after each update, catching
        // intermediate progress before later texts replace it, and repeats are dropped.
        while (!looper.isIdle) {
            looper.runOneTask()
            // singleOrNull gives null when there are no notifications or more than one, and such
            // steps add nothing.
            val text = manager.allNotifications.singleOrNull()?.extras?.getCharSequence(EXTRA_TEXT)?.toString()
            if (text != null && text != texts.lastOrNull()) texts += text
        }
        return texts
    }

    companion object {
        private val dir = File("target/nginx").absoluteFile
        private val www = File(dir, "www")
        /**
         * A fixed byte pattern, so any lost, repeated or shifted range fails the byte comparisons.
         */
        private val data = ByteArray(100_000) { (it * 7 + it / 256).toByte() }
        private var base = ""
        private lateinit var nginx: Process

        @BeforeClass
        @JvmStatic
        fun startNginx() {
            dir.deleteRecursively()
            File(www, "dav").mkdirs()
            File(www, "readonly").mkdirs()
            File(dir, "tmp").mkdirs()
            File(www, "video.mp4").writeBytes(data)
            // Binding port 0 and closing it finds a free port for nginx, and base is the URL every
            // test builds on.
            val port = ServerSocket(0).use { it.localPort }
            base = "http://127.0.0.1:$port"
            // The config is copied with its PORT placeholder replaced, and htpasswd is copied
            // beside it, because nginx runs with dir as its prefix.
            File(dir, "nginx.conf").writeText(File("src/test/nginx/nginx.conf").readText().replace("PORT", "$port"))
            File("src/test/nginx/htpasswd").copyTo(File(dir, "htpasswd"))
            // -p sets the prefix for relative paths, -c names the config inside it, and -e stderr
            // sends the error log into nginx.log with the rest of the output.
            nginx = ProcessBuilder("/usr/sbin/nginx", "-p", "$dir/", "-c", "nginx.conf", "-e", "stderr")
                .redirectErrorStream(true).redirectOutput(File(dir, "nginx.log")).start()
            // This polls up to 100 times, 50 ms apart, about 5 seconds in all. The first
            // successful connect returns from startNginx, so the error runs only if nginx never
            // listened.
            repeat(100) {
                try {
                    return Socket("127.0.0.1", port).close()
                } catch (e: IOException) {
                    Thread.sleep(50)
                }
            }
            error("nginx did not start: " + File(dir, "nginx.log").readText())
        }

        @AfterClass
        @JvmStatic
        fun stopNginx() {
            // Waiting after destroy makes sure the process has exited before the method returns.
            nginx.destroy()
            nginx.waitFor()
        }
    }
}
