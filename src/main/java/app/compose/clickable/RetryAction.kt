package app.compose.clickable

import kotlin.jvm.internal.Lambda

/** Runs [onClick] when it is set. */
class RetryAction(val onClick: (() -> Unit)?) : Lambda<Unit>(0), () -> Unit {
    /**
     * A null onClick makes this call do nothing instead of failing.
     */
    override fun invoke()  { onClick?.invoke() }
}
