package graphics.vector

import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * Base class for pending draw tasks.
 */
abstract class PendingDrawBase private constructor() {
    /** A callback invoked by [dispose], or null.  */
    open var callback: (() -> Unit)? = null

    /**
     * Executes the draw task on the given [drawScope].
     */
    abstract fun draw(drawScope: DrawScope)

    /**
     * Does nothing when callback is null. Otherwise it runs callback on every call.
     */
    fun dispose() {
        callback?.invoke()
    }

    /**
     * The argument is ignored. This is the only way to construct subclasses.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(unused: Int) : this()
}
