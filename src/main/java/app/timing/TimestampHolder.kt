/*
 * Declares a mutable timestamp paired with a read-only Compose state snapshot.
 */
package app.timing

import androidx.compose.runtime.snapshots.Snapshot as StateSnapshot

interface TimestampHolder {
    var timestamp: Long
    val snapshot: StateSnapshot
}
