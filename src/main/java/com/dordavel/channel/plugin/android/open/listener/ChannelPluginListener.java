package com.dordavel.channel.plugin.android.open.listener;

import com.dordavel.channel.plugin.android.open.model.PopupData;

import java.util.Map;

/**
 * Events of the plugin reported to the app; set with ChannelIO.setListener.
 */
public interface ChannelPluginListener {
    /** The messenger screen was opened. */
    void onShowMessenger();

    /** The messenger screen was closed. */
    void onHideMessenger();

    /** The user's unread message count changed. */
    void onBadgeChanged(int unread);

    /** The user's unread message count and the number of chats holding unread messages changed. */
    void onBadgeChanged(int unread, int alert);

    /** A new user chat was opened with the given id. */
    void onChatCreated(String chatId);

    /** The user's profile values changed on the server. */
    void onFollowUpChanged(Map<String, Object> data);

    /** A new message arrived that the app may show as an in-app popup. */
    void onPopupDataReceived(PopupData popupData);

    /** A link in a chat was tapped; true when the app handled it itself. */
    boolean onUrlClicked(String url);

    /** A chat push notification was tapped; true when the app handled it itself. */
    boolean onPushNotificationClicked(String chatId);
}
