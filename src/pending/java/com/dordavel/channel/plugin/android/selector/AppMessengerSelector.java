/*
 * Binds the channel state, the app-messenger collection and the language setting together in one
 * Binder3. These feed a ContactListCallback that produces a List of Contact for the caller's
 * callback. Including the language state means the binding also covers the current language
 * setting.
 */
package com.dordavel.channel.plugin.android.selector;

import android.content.Context;

import com.dordavel.channel.plugin.android.bind.Binder;
import com.dordavel.channel.plugin.android.model.entity.Contact;
import com.dordavel.channel.plugin.android.store.AppMessengerStore;
import com.dordavel.channel.plugin.android.store.ChannelStore;
import com.dordavel.channel.plugin.android.store.SettingsStore;
import com.dordavel.channel.plugin.android.store.binder.Binder3;
import com.dordavel.channel.plugin.android.store.state.CollectionState;
import com.dordavel.channel.plugin.android.store.state.EnumState;
import com.dordavel.channel.plugin.android.store.state.State;
import rx.functions.Action1;

import java.util.List;

import unnamed.ContactListCallback;

public class AppMessengerSelector {

    /**
     * The context is not used here; it is only forwarded to ContactListCallback.
     */
    public static Binder bindIntegrations(Context context, Action1<List<Contact>> callback) {
        State channelState = ChannelStore.get().channelState;
        CollectionState appMessengerState = AppMessengerStore.get().appMessengers;
        EnumState languageState = SettingsStore.get().language;

        return new Binder3<>(channelState, appMessengerState, languageState)
                .bind(new ContactListCallback(callback, context));
    }
}
