/*
 * Adapts timer callbacks that pass a tick to an action that ignores it.
 */
package com.dordavel.channel.plugin.android.util;

import rx.functions.Action0;

/** The plugin's helpers for its RxJava timers. */
public class RxUtils {

    /** A timer went off (CallbackAdapter2's other kinds, given its tick): the action runs. */
    public static void runOnTick(Action0 action, Long tick) {
        action.call();
    }
}
