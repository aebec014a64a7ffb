/*
 * Adapts a two-argument callback of dialog and notify target into a dialog-driven download that
 * runs in a coroutine.
 */
package app.download

import com.lormevik.view.KDialog

import java.io.File

import ui.DownloadUi

class ShowDownloadDialogAction(
    private val helper: DownloadHelper,
    private val file: File,
    private val fileName: String,
    private val urlList: MutableList<String>,
    private val upload: Boolean,
) : Function2<KDialog, DownloadUi.Notify, Unit> {
    override fun invoke(dialog: KDialog, notify: DownloadUi.Notify) {
        // start is a suspend function, so it needs the coroutine launched through helper.ui.
        helper.ui.launch {
            DownloadByDialog(file, fileName, helper, urlList, notify, upload, dialog).start()
        }
    }
}
