/*
 * Gives screens a Binder for the user state in UserStore, so a user update, such as new unread
 * counts, reaches them without them reading the store.
 */
package com.dordavel.channel.plugin.android.selector;

import com.dordavel.channel.plugin.android.bind.Binder;
import com.dordavel.channel.plugin.android.model.rest.User;
import com.dordavel.channel.plugin.android.store.UserStore;
import com.dordavel.channel.plugin.android.store.binder.Binder1;
import rx.functions.Action1;

public class UserSelector {

    /** Pushes the booted user (null when not booted) to the action now and on every change. */
    public static Binder bindUser(Action1<User> action) {
        return new Binder1<User>(UserStore.get().getUser()).bind(action);
    }
}
