/*
 * Keys for binders that replace one another, so each owner keeps at most one live binder per key;
 * the keys cover bot, color, settings, socket, user, lounge and chat work.
 */
package com.dordavel.channel.plugin.android.bind

/**
 * Names a binding of a presenter or screen: binding again under the same action unbinds the
 * earlier one, so a repeated fetch never leaves two requests or subscriptions alive.
 */
enum class BindAction {
    BIND_BOT,
    BIND_COLOR,
    BIND_SETTINGS_PROFILE,
    BIND_SOCKET,
    BIND_SOCKET_STATE,
    BIND_USER,
    BIND_USER_SETTINGS,
    FETCH_LOUNGE,
    FETCH_USER_CHATS,
    LEAVE_CHAT,
    READ_CHATS,
    SHOW_WAM_CONTROLLER,
}
