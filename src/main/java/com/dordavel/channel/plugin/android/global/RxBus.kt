/*
 * Runs a process-wide publish subject. post pushes an event to every current subscriber. bind
 * subscribes an action that receives only events posted after it, on the main thread, wrapped in a
 * Binder tied to an owner.
 */
package com.dordavel.channel.plugin.android.global

import com.dordavel.channel.plugin.android.bind.BindAction
import com.dordavel.channel.plugin.android.bind.Binder
import com.dordavel.channel.plugin.android.bind.BinderOwner

import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.subjects.PublishSubject
import rx.subjects.SerializedSubject

/**
 * The plugin's event bus: chat events (user chats, messages, managers, bots, the channel) are
 * posted from any thread and handed to the bound owners on the main thread.
 */
object RxBus {
    /**
     * SerializedSubject serialises onNext calls that come from different threads, and
     * PublishSubject gives a new subscriber no earlier events.
     */
    private val bus = SerializedSubject<Any, Any>(PublishSubject.create())

    @JvmStatic
    fun post(event: Any) {
        bus.onNext(event)
    }

    /** Hands each later event to the action until the owner releases it (or binds again under the action). */
    @JvmStatic
    fun bind(action: (Any) -> Unit, owner: BinderOwner, bindAction: BindAction?): Binder {
        // Buffering keeps the stream from failing when posts outpace delivery on the main thread.
        val subscription: Subscription = bus.onBackpressureBuffer()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { action(it) }
        return object : Binder() {
            override fun unbind() {
                subscription.unsubscribe()
            }
        }.bind(owner, bindAction)
    }
}
