/*
 * Holds one store value in a BehaviorSubject, so a new subscriber gets the current value first;
 * every set emits, even an unchanged value.
 */
package com.dordavel.channel.plugin.android.store.state

import rx.Observable
import rx.subjects.BehaviorSubject

/** One value of a store; observers get the current value and every change. */
open class State<T> @JvmOverloads constructor(private val initial: T? = null) {
    private val subject: BehaviorSubject<Holder<T>> = BehaviorSubject.create(Holder(initial))

    /** Wraps the value, as RxJava 1 subjects take null values but readers want them in a box. */
    class Holder<T>(val value: T?)

    open fun get(): T? = subject.value.value

    open fun set(value: T?) {
        subject.onNext(Holder(value))
    }

    /**
     * Sets the value back to the constructor's value, null by default, and emits it like any other
     * set.
     */
    open fun reset() {
        set(initial)
    }

    fun isEmpty(): Boolean = get() == null

    /** Current value, then each change. */
    open fun observable(): Observable<Any?> = subject.map { it.value }
}
