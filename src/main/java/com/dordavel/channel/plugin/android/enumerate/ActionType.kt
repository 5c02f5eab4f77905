package com.dordavel.channel.plugin.android.enumerate

/** What the plugin reports to the app's listener through global.Action. */
enum class ActionType {
    /** The messenger (lounge) was closed. */
    MESSENGER_CLOSED,
}
