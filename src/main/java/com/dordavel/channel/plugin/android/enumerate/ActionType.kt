package com.dordavel.channel.plugin.android.enumerate

/** What the plugin reports to the app's listener through global.Action, and the requests Api.isRunning tells of. */
enum class ActionType {
    /** The messenger (lounge) was closed. */
    MESSENGER_CLOSED,

    /** The first page of the user's chats. */
    REQUEST_USER_CHATS,

    /** A further page of the user's chats. */
    REQUEST_USER_CHATS_CONTINUOUS,
}
