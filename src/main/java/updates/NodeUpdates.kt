/*
 * Wraps Compose's Updater for Java callers; @JvmStatic lets Materializers call set as a static
 * method.
 */
package updates

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater

object NodeUpdates {
    /** Updater.set: applies [block] to the current node when [value] is new or changed. */
    @JvmStatic
    fun <T, V> set(composer: Composer, value: V, block: T.(V) -> Unit) = Updater<T>(composer).set(value, block)
}
