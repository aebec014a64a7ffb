/*
 * Runs the same download, report and optional WebDav upload as the dialog path, but progress and
 * results go to a NotificationUi.Notification and there is no dialog to dismiss. Each UI change,
 * including the upload result, is posted through helper.ui.
 */
package app.download

import java.io.File

import app.layout.services.TextUtils

import notification.NotificationUi

import app.media.MediaScanHelper

import collection.ListUtils

class DownloadByNotification(
    private val targetDir: File,
    private val fileName: String,
    private val helper: DownloadHelper,
    private val urlList: MutableList<String>,
    private val notify: NotificationUi.Notification,
    private val upload: Boolean,
) {
    suspend fun start() {
        // Creating targetDir first lets the download write downloadFile into it.
        TextUtils.ensureDir(targetDir)
        val downloadFile = File(targetDir, fileName)
        // This progress template puts text before the percentage placeholder, where the dialog
        // path uses the bare "%s%%".
        val success = downloadWithProgress(helper, notify, downloadFile, ListUtils.toUrl(urlList), "下载中 %s%%")
        // A failed download stops here, so neither the media scan nor the upload runs.
        if (!success) {
            helper.ui.post {
                notify.update("下载失败!")
                helper.ui.toast(helper.context, "下载失败!")
            }
            return
        }
        helper.ui.post {
            val tip = if (upload) "下载成功, 正在上传WebDav!" else "下载成功!"
            notify.update(tip)
            helper.ui.toast(helper.context, tip)
            MediaScanHelper.scanFile(helper.context, downloadFile.absolutePath)
        }
        if (!upload) return
        // Unlike the dialog path, the upload result replaces the notification text as well as
        // being shown as a toast.
        val uploadSuccess = uploadFile(helper, downloadFile)
        helper.ui.post {
            notify.update("上传WebDav" + if (uploadSuccess) "成功!" else "失败!")
            helper.ui.toast(helper.context, "上传WebDav" + if (uploadSuccess) "成功!" else "失败!")
        }
    }
}
