/*
 * Adapts an RxJava subscription to a Binder. The binder is active until unsubscribed, and
 * unbinding it unsubscribes. It is registered with the owner and returned.
 */
package io.channel.plugin.android.extension

import com.dordavel.channel.plugin.android.bind.Binder
import com.dordavel.channel.plugin.android.bind.BinderOwner

import rx.Subscription

/** Ends the subscription with the owner's binders (e.g. when a view leaves its window). */
fun Subscription.bind(owner: BinderOwner): Binder =
    object : Binder() {
        override val isActive: Boolean
            get() = !isUnsubscribed

        override fun unbind() {
            unsubscribe()
        }
    }.bind(owner)
