/*
 * Writes each realtime connection status it is handed to the debug log under the "ChannelIO" tag;
 * it holds only this static method.
 */
package com.dordavel.channel.plugin.android;

import android.util.Log;

import com.dordavel.channel.plugin.android.enumerate.SocketStatus;

/**
 * Reacts to the chat plugin's connection changes.
 */
public final class ChannelActionHandler {
    private ChannelActionHandler() {
    }

    /** Logs each status the realtime connection reaches. */
    public static void onSocketStatus(SocketStatus status) {
        Log.d("ChannelIO", "socket " + status);
    }
}
