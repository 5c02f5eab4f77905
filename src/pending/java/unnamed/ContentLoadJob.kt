/*
 * After the initializer's task completes, every buffered source update triggers a reload unless
 * one is already loading.
 */
package unnamed

suspend fun ContentLoader.loadContent() {
    (initializer.task as PendingTask).await()
    val bufferedFlow = Timer2.buffer(source().updates, -1)
    val instance = UiEventCollector(0, this)
    bufferedFlow.collect(instance)
}
