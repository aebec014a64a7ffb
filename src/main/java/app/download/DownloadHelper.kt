/*
 * Gives download code a context and main-thread access: post queues a block on the main looper,
 * launch starts a main-dispatched coroutine, and toast forwards to ToastUtils.
 */
package app.download

import android.content.Context
import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import toast.ToastUtils

/**
 * What a download needs from its host: a context, and the main thread to show its progress and results on.
 */
class DownloadHelper(val context: Context) {
    val ui = Ui()

    class Ui {
        private val handler = Handler(Looper.getMainLooper())
        // MainScope pairs the main dispatcher with a supervisor job, so one failed launch leaves
        // the others running.
        private val scope = MainScope()

        fun post(block: () -> Unit) {
            handler.post(block)
        }

        // Runs on the main thread; the body suspends while the transfers run on Dispatchers.IO.
        fun launch(block: suspend CoroutineScope.() -> Unit) {
            scope.launch(block = block)
        }

        fun toast(context: Context, text: String) {
            ToastUtils.show(context, text)
        }
    }
}
