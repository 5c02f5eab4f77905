/*
 * Immutable value: every field is fixed at construction and only read back, so one instance can be
 * handed around without change.
 */
package com.dordavel.channel.plugin.android.open.model;

/**
 * A new chat message handed to the listener for an in-app popup: the chat, who sent it and what
 * it says.
 */
public class PopupData {
    private final String chatId;
    private final String name;
    private final String avatarUrl;
    private final String message;

    /**
     * Nothing is checked; any argument, null included, comes back unchanged from its getter.
     */
    public PopupData(String chatId, String name, String avatarUrl, String message) {
        this.chatId = chatId;
        this.name = name;
        this.avatarUrl = avatarUrl;
        this.message = message;
    }

    public String getChatId() {
        return chatId;
    }

    public String getName() {
        return name;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getMessage() {
        return message;
    }
}
