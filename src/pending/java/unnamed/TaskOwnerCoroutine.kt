/*
 * Suspending entry point that runs the owner's pending work via TaskOwner.runPending.
 */
package unnamed

suspend fun TaskOwnerCoroutine(owner: TaskOwner) {
    TaskOwner.runPending(owner)
}
