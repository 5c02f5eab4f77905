/*
 * Static actions that change the booted user and the popup from the plugin's screens: updateField
 * stores the user the server answers, and closePopUp clears the popup store's message.
 */
package com.dordavel.channel.plugin.android.action;

import com.dordavel.channel.plugin.android.global.Api;
import com.dordavel.channel.plugin.android.store.PopupStore;
import com.dordavel.channel.plugin.android.store.UserStore;

import java.util.Collections;

/**
 * Changes to the booted user made from the plugin's screens.
 */
public final class UserAction {
    private UserAction() {
    }

    /**
     * Sets one field of the user on the chat server (unsubscribeEmail, unsubscribeTexting); the
     * user the server answers replaces the stored one. A failed request leaves the stored user.
     */
    public static void updateField(String field, Object value) {
        // The map holds exactly one entry, so each call changes one field.
        Api.updateUser(Collections.singletonMap(field, value))
            .call(user -> UserStore.get().getUser().set(user));
    }

    /** Closes the popup shown over the app: the popup store lets go of its message. */
    public static void closePopUp() {
        PopupStore.get().getPopupMessage().set(null);
    }
}
