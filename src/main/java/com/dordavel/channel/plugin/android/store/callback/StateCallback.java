/*
 * A rule that takes the old and new values of a state and decides whether observers hear of the
 * change.
 */
package com.dordavel.channel.plugin.android.store.callback;

/**
 * Decides, for a store state, whether a new value counts as an update of the old one (observers
 * are told only about updates).
 */
public interface StateCallback<T> {
    boolean updated(T oldState, T newState);
}
