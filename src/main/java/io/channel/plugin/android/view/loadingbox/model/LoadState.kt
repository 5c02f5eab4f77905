/*
 * A sealed result type for a loading box. LoadingState and ErrorState are LoadState<Nothing>,
 * which the out variance lets stand in for any LoadState<T>. IdleState carries the optional value.
 */
package io.channel.plugin.android.view.loadingbox.model

import java.io.Serializable

/** What a loading box shows: a spinner, an error, or the loaded content (its value). */
sealed class LoadState<out T> : Serializable

/**
 * A single shared instance, so it can be matched with is or ==.
 */
object LoadingState : LoadState<Nothing>()

/** A failed load; it travels in intents (a chat screen hands its error back to the lounge). */
data class ErrorState(val throwable: Throwable) : LoadState<Nothing>()

/** Loaded: the value (if the screen keeps one) and whether there is nothing to show. */
data class IdleState<out T>(val value: T? = null, val isEmpty: Boolean = false) : LoadState<T>()
