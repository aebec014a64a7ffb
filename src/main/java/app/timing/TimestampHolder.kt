package app.timing

import platform.compat.StateSnapshot

/**
 * Pairs a settable timestamp with a read-only snapshot.
 */
interface TimestampHolder {
    var timestamp: Long
    val snapshot: StateSnapshot
}
