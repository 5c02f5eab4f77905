/*
 * Turns one to seven store states into a single stream and hands their latest values to a typed
 * action. combine maps each state to its observable and merges them with combineLatest, copying
 * the values into a fresh array for each emission. Each BinderN keeps its states in order, and its
 * bind casts the array slots back to the action's parameter types before calling it. The result is
 * wrapped in a StoreBinder.
 */
@file:JvmName("Binders")
package com.dordavel.channel.plugin.android.store.binder

import com.dordavel.channel.plugin.android.bind.StoreBinder
import com.dordavel.channel.plugin.android.store.state.State
import rx.Observable
import rx.functions.Action1
import rx.functions.Action2
import rx.functions.Action3
import rx.functions.Action4
import rx.functions.Action5
import rx.functions.Action7

/** The latest values of the states, as one array, whenever any of them changes. */
internal fun combine(vararg states: State<*>): Observable<Array<Any?>> =
    Observable.combineLatest(states.map { it.observable() }) { it.copyOf() }

/** Binds an action to one store state: it runs now with the value and after every change. */
class Binder1<A>(private val a: State<out A>) {
    /**
     * Slot 0 holds a's value. The cast is unchecked, so a null state value reaches the action as
     * null. State.set emits even an unchanged value, so the action runs again on every set.
     */
    fun bind(action: Action1<A>): StoreBinder =
        @Suppress("UNCHECKED_CAST")
        StoreBinder(combine(a)) { v -> action.call(v[0] as A) }
}

/** Binds an action to two store states. */
class Binder2<A, B>(private val a: State<out A>, private val b: State<out B>) {
    /**
     * Slots follow the constructor order, a then b, and a change to either state calls the action
     * with both latest values.
     */
    fun bind(action: Action2<A, B>): StoreBinder =
        @Suppress("UNCHECKED_CAST")
        StoreBinder(combine(a, b)) { v -> action.call(v[0] as A, v[1] as B) }
}

/** Binds an action to three store states. */
class Binder3<A, B, C>(private val a: State<out A>, private val b: State<out B>, private val c: State<out C>) {
    fun bind(action: Action3<A, B, C>): StoreBinder =
        @Suppress("UNCHECKED_CAST")
        StoreBinder(combine(a, b, c)) { v -> action.call(v[0] as A, v[1] as B, v[2] as C) }
}

/** Binds an action to four store states. */
class Binder4<A, B, C, D>(
    private val a: State<out A>,
    private val b: State<out B>,
    private val c: State<out C>,
    private val d: State<out D>,
) {
    fun bind(action: Action4<A, B, C, D>): StoreBinder =
        @Suppress("UNCHECKED_CAST")
        StoreBinder(combine(a, b, c, d)) { v -> action.call(v[0] as A, v[1] as B, v[2] as C, v[3] as D) }
}

/** Binds an action to five store states. */
class Binder5<A, B, C, D, E>(
    private val a: State<out A>,
    private val b: State<out B>,
    private val c: State<out C>,
    private val d: State<out D>,
    private val e: State<out E>,
) {
    fun bind(action: Action5<A, B, C, D, E>): StoreBinder =
        @Suppress("UNCHECKED_CAST")
        StoreBinder(combine(a, b, c, d, e)) { v -> action.call(v[0] as A, v[1] as B, v[2] as C, v[3] as D, v[4] as E) }
}

/**
 * Binds an action to seven store states; the slots v[0] to v[6] follow the constructor order a to
 * g.
 */
class Binder7<A, B, C, D, E, F, G>(
    private val a: State<out A>,
    private val b: State<out B>,
    private val c: State<out C>,
    private val d: State<out D>,
    private val e: State<out E>,
    private val f: State<out F>,
    private val g: State<out G>,
) {
    fun bind(action: Action7<A, B, C, D, E, F, G>): StoreBinder =
        @Suppress("UNCHECKED_CAST")
        StoreBinder(combine(a, b, c, d, e, f, g)) { v ->
            action.call(v[0] as A, v[1] as B, v[2] as C, v[3] as D, v[4] as E, v[5] as F, v[6] as G)
        }
}
