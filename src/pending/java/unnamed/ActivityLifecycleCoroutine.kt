/*
 * Calls runUntilDestroyed on the activity's lifecycle with an empty block.
 */
package unnamed

import pribedor.carrot.activity.TxListActivity

private suspend fun TxListActivity.observeLifecycle() {
    lifecycle.runUntilDestroyed {
    }
}
