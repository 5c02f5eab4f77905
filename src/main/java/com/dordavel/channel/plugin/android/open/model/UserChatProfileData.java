/*
 * Keeps the given map itself, not a copy, so later changes to that map show through.
 */
package com.dordavel.channel.plugin.android.open.model;

import java.util.Map;

/**
 * The profile values a user chat carries (the keys asked for in the chat and their answers).
 */
public class UserChatProfileData {
    private final Map<String, Object> profile;

    public UserChatProfileData(Map<String, Object> profile) {
        this.profile = profile;
    }
}
