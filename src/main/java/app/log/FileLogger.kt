/*
 * Writes groups of messages to Logcat inside a box made of drawing characters. When file logging
 * is on, each message is also appended to a dated log file with its tag, level and timestamp. A
 * single shared instance holds `application`, `logDir` and the `fileLogEnabled` flag, and
 * `writeLog` reads them for every message. `getLogFile` builds the file from `getLogDir`, so file
 * output needs `application` to be set first. `LogCat` supplies shortcuts with fixed or
 * caller-given tags.
 */
package app.log

import android.app.Application
import android.util.Log
import app.layout.services.CommonHelpers
import java.io.File
import java.io.FileWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import storage.FileOps
import util.ArrayUtil

/**
 * Logger with file logging support.
 * Log files: {appname}_{version}_{date}.log in the logs directory.
 */
class FileLogger private constructor() {

    /**
     * Supplies the label, package info and external files dir; while null, `getLogFile` returns
     * null and nothing reaches a file.
     */
    var application: Application? = null
    /**
     * Read once per message, so a change made during a call affects only the messages that follow.
     */
    var fileLogEnabled: Boolean = false

    companion object {
        /**
         * Only the day goes into the file name, so each calendar day gets its own file.
         */
        private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
        private val timeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SS", Locale.CHINA)

        private val instance = FileLogger()

        fun getInstance(): FileLogger = instance

        fun writeLog(logLevel: Int, tag: String, vararg messages: String) {
            val instance = getInstance()
            // `messages` must be non-empty, because `reduce` throws on an empty array; on equal
            // lengths the later item wins.
            val maxLenItem = messages.reduce { longest, item -> if (longest.length <= item.length) item else longest }
            // Below 64 characters the rule matches the longest message, so a 10-character message
            // gives ten '─' characters.
            val dividerLen = if (maxLenItem.length < 64) {
                maxLenItem.map { '─' }.joinToString("")
            } else {
                ArrayUtil.buildDivider(DividerSuffixLambdaOne()) as String
            }
            val msgDividerLen = if (maxLenItem.length < 64) {
                maxLenItem.map { '┄' }.joinToString("")
            } else {
                ArrayUtil.buildDivider(DividerSuffixLambdaTwo()) as String
            }
            val messageLength = "╭$dividerLen"
            val messageEndLen = "╰$dividerLen"

            // The top border is written before any message and the bottom border after all of
            // them, framing the group.
            Log.println(logLevel, tag, messageLength)
            messages.forEach { message ->
                try {
                    if (instance.fileLogEnabled) {
                        // The date is taken per message, so a call that spans midnight can write
                        // to two different files.
                        val date = java.util.Calendar.getInstance().time
                        val file = instance.getLogFile(date)
                        if (file != null) {
                            if (!file.exists()) file.createNewFile()
                            FileWriter(file, true).use {
                                it.append("[")
                                it.append("tag=$tag, ")
                                val levelText = when (logLevel) {
                                    Log.VERBOSE -> "Verbose"
                                    Log.DEBUG -> "Debug"
                                    Log.INFO -> "Info"
                                    Log.WARN -> "Warn"
                                    Log.ERROR -> "Error"
                                    Log.ASSERT -> "Assert"
                                    // Level 8 has no `Log` constant; here it is labelled CRASH in
                                    // the file, while Logcat still gets the raw level.
                                    8 -> "CRASH"
                                    else -> "Unknown"
                                }
                                it.append("level=$levelText, ")
                                it.append("time=")
                                // This timestamp is read separately from the date used to pick the
                                // file.
                                it.append(timeFormat.format(java.util.Calendar.getInstance().time))
                                it.append("]: ")
                                it.append(message)
                                it.append("\n")
                            }
                        }
                    }
                } catch (e: Exception) {
                    // File errors are reported and swallowed, so the message still reaches Logcat
                    // below.
                    Log.e(tag, "$tag Error: ${CommonHelpers.throwableToString(e)}")
                }
                Log.println(logLevel, tag, "${"\u251c\u2500"}$message")
            }
            Log.println(logLevel, tag, messageEndLen)

        }
    }

    object LogCat {
        fun debug(vararg messages: String) = writeLog(Log.DEBUG, "KLogCat", messages = messages)
        @Suppress("LocalVariableName")
        fun error(e: Throwable) = writeLog(Log.ERROR, "KLogCat", messages = arrayOf(CommonHelpers.throwableToString(e)))
        fun errorMessages(vararg messages: String) = writeLog(Log.ERROR, "KLogCat", messages = messages)
        fun pluginBridgeDebug(messages: Array<String>) = writeLog(Log.DEBUG, "PluginBridgeV2", *messages)
        fun debugWithTag(tag: String, msg: String) = writeLog(Log.DEBUG, tag, msg)
        fun errorWithTag(tag: String, e: Throwable) = writeLog(Log.ERROR, tag, CommonHelpers.throwableToString(e))
        /**
         * Deletes whatever `getLogDir` resolves to, so with `logDir` set it removes `logDir/logs`,
         * not `logDir` itself.
         */
        fun clearLogs() {
            val dir = FileLogger.instance.getLogDir()
            if (dir != null && dir.exists()) FileOps.deleteDir(dir)
        }
    }

    @JvmField var logDir: File? = null

    /**
     * `logDir`, when set, wins over the app's external "logs" dir, and its "logs" subfolder is
     * prepared on every call.
     */
    fun getLogDir(): File? {
        return logDir?.let {
            File(it, "logs").also { logDir ->
                CommonHelpers.prepareDir(logDir)
            }
        } ?: application?.getExternalFilesDir("logs")
    }

    @Suppress("DEPRECATION")
    fun getLogFile(date: Date): File? {
        val dateString = dateFormat.format(date)
        return application?.let { app ->
            try {
                // If the label or package lookup throws, the name falls back to the date alone,
                // such as "<date>.log".
                val appName = app.resources.getString(app.applicationInfo.labelRes)
                val version = app.packageManager.getPackageInfo(app.packageName, 0).versionName
                // A null version name leaves an empty segment, giving a name like
                // "App__<date>.log".
                File(getLogDir(), "${appName}_${version ?: ""}_$dateString.log")
            } catch (e: Exception) {
                File(getLogDir(), "$dateString.log")
            }
        }
    }
}
