package com.dordavel.channel.plugin.android.selector;

import com.dordavel.channel.plugin.android.bind.Binder;
import com.dordavel.channel.plugin.android.open.option.Language;
import com.dordavel.channel.plugin.android.store.SettingsStore;
import com.dordavel.channel.plugin.android.store.binder.Binder1;

import rx.functions.Action1;

public class SettingsSelector {

    /** Pushes the plugin's language (null when none is set) to the action now and on every change. */
    public static Binder bindLanguage(Action1<Language> action) {
        return new Binder1<Language>(SettingsStore.get().getLanguage()).bind(action);
    }
}
