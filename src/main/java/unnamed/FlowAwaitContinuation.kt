/*
 * Suspends until the receiving flow completes, discarding every emitted value.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect

suspend fun Flow<*>.awaitSharedFlow() = collect()
