/*
 * Checks on the shared FileLogger singleton that LogCat writes reach today's log file only while
 * fileLogEnabled is set, and that clearLogs deletes that file.
 */
package app.log

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import java.util.Date
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FileLoggerTest {
    @Test
    fun loggedMessageReachesTheFileOnlyWhenOnAndClearLogsRemovesIt() {
        val logger = FileLogger.getInstance()
        logger.application = ApplicationProvider.getApplicationContext<Application>()
        val file = logger.getLogFile(Date())!!

        logger.fileLogEnabled = false
        FileLogger.LogCat.debug("off")
        assertFalse(file.exists())

        logger.fileLogEnabled = true
        FileLogger.LogCat.debug("hello", "world")
        val text = file.readText()
        // Each message is written on its own line after a "]: " prefix, under a header that names
        // the tag and the level.
        assertTrue(text, text.contains("tag=KLogCat, level=Debug, time="))
        assertTrue(text, text.contains("]: hello\n"))
        assertTrue(text, text.contains("]: world\n"))

        FileLogger.LogCat.clearLogs()
        assertFalse(file.exists())
    }
}
