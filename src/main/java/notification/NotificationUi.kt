/*
 * Shows download progress as a system notification. Each Notification takes a fresh id from the
 * shared counter, starting at 1, so separate downloads get separate entries. Each reuses one
 * builder, so every update reposts the same id with only the text changed. The low-importance
 * channel is created in init, before any update posts to it, and setOnlyAlertOnce keeps later
 * updates from alerting again.
 */
package notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import java.util.concurrent.atomic.AtomicInteger
import ui.DownloadUi

object NotificationUi {
    private const val CHANNEL_ID = "download"
    private val ids = AtomicInteger()

    /**
     * A notification titled [title] whose text each update replaces.
     */
    class Notification(context: Context, title: String) : DownloadUi.Notify {
        private val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        private val id = ids.incrementAndGet()
        private val builder = android.app.Notification.Builder(context, CHANNEL_ID)
            .setSmallIcon(android.R.drawable.stat_sys_download)
            .setContentTitle(title)
            .setOnlyAlertOnce(true)

        init {
            manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, "下载", NotificationManager.IMPORTANCE_LOW))
        }

        override fun update(text: String) {
            manager.notify(id, builder.setContentText(text).build())
        }
    }
}
