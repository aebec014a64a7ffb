/*
 * Downloads the joined URL list into targetDir/fileName while a dialog is open. It then closes the
 * dialog and reports the outcome through notify and a toast. On success it requests a media scan
 * and, when upload is set, sends the file to WebDav.
 */
package app.download

import com.lormevik.view.KDialog

import java.io.File

import app.layout.services.TextUtils

import ui.DownloadUi

import app.media.MediaScanHelper

import collection.ListUtils

class DownloadByDialog(
    private val targetDir: File,
    private val fileName: String,
    private val helper: DownloadHelper,
    private val urlList: MutableList<String>,
    private val notify: DownloadUi.Notify,
    private val upload: Boolean,
    private val dialog: KDialog
) {
    /**
     * Steps run in order: directory, download, report, optional upload. Every UI change except the
     * final toast is wrapped in helper.ui.post.
     */
    suspend fun start() {
        TextUtils.ensureDir(targetDir)
        val downloadFile = File(targetDir, fileName)
        // The "%s%%" template is handed to downloadWithProgress as its progress text, and a false
        // result is treated as failure.
        val success = downloadWithProgress(helper, notify, downloadFile, ListUtils.toUrl(urlList), "%s%%")
        // On failure the method returns early, so no media scan or upload happens.
        if (!success) {
            helper.ui.post {
                dialog.dismiss()
                notify.update("下载失败!")
                helper.ui.toast(helper.context, "下载失败!")
            }
            return
        }
        helper.ui.post {
            dialog.dismiss()
            val tip = if (upload) "下载成功, 正在上传WebDav!" else "下载成功!"
            notify.update(tip)
            helper.ui.toast(helper.context, tip)
            MediaScanHelper.scanFile(helper.context, downloadFile.absolutePath)
        }
        // The upload result appears only as a toast, and notify keeps the earlier success tip.
        if (!upload) return
        val uploadSuccess = uploadFile(helper, downloadFile)
        helper.ui.toast(helper.context, "上传WebDav" + if (uploadSuccess) "成功!" else "失败!")
    }
}
