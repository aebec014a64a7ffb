/*
 * Builds a non-cancelable dialog whose only content is a padded TextView and shows it. It then
 * passes the dialog to the callback together with a Notify that writes into that TextView. Back
 * and outside taps cannot close it, so closing is left to the callback; NotificationUi's
 * Notification is another Notify.
 */
package ui

import android.content.Context
import android.widget.TextView
import com.lormevik.view.KDialog

/**
 * The download progress dialog: a text that shows the progress, then the result.
 */
object DownloadUi {
    interface Notify {
        fun update(text: String)
    }

    /**
     * Shows the dialog and hands it, with the Notify that sets its text, to [onShow]
     * (e.g. app.download.ShowDownloadDialogAction), which dismisses it when done.
     */
    fun show(context: Context, onShow: (KDialog, Notify) -> Unit) {
        val textView = TextView(context)
        textView.setPadding(48, 48, 48, 48)
        val dialog = KDialog(context)
        dialog.setContentView(textView)
        dialog.setCancelable(false)
        dialog.show()
        onShow(dialog, object : Notify {
            override fun update(text: String) {
                textView.text = text
            }
        })
    }
}
