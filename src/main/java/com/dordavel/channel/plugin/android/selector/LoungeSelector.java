/*
 * Combines two stores' states into one fetch trigger and keeps the fetch decision in one static
 * method.
 */
package com.dordavel.channel.plugin.android.selector;

import com.dordavel.channel.plugin.android.bind.Binder;
import com.dordavel.channel.plugin.android.enumerate.SocketStatus;
import com.dordavel.channel.plugin.android.open.option.Language;
import com.dordavel.channel.plugin.android.store.SettingsStore;
import com.dordavel.channel.plugin.android.store.SocketStore;
import com.dordavel.channel.plugin.android.store.binder.Binder2;
import rx.functions.Action0;

import unnamed.CallbackAdapter2;

public class LoungeSelector {

    /**
     * Runs the action whenever the lounge's data should be fetched again: each time the realtime
     * connection becomes READY, and on a language change while it is READY.
     */
    public static Binder bindFetchEvent(Action0 action) {
        // The states are given in the order of the type arguments, socket state first, as
        // fetchIfReady takes them.
        return new Binder2<SocketStatus, Language>(SocketStore.get().getSocketState(), SettingsStore.get().getLanguage())
                .bind(new CallbackAdapter2(1, action));
    }

    /** The connection's state or the language changed (CallbackAdapter2's two-argument form): READY fetches. */
    public static void fetchIfReady(Action0 action, SocketStatus status, Language language) {
        // Only the status decides: a language change arrives with the current status, so it
        // fetches only while READY, and a null status (not connected) never fetches.
        if (status == SocketStatus.READY) {
            action.call();
        }
    }
}
