package nodes

import androidx.compose.runtime.Composer

/** The node's skippable updater: the composer its modifier is materialized on. */
class NodeUpdater(@JvmField val composer: Composer)
