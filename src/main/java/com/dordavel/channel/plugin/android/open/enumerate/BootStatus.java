package com.dordavel.channel.plugin.android.open.enumerate;

/**
 * How a boot ended.
 */
public enum BootStatus {
    /** Booted: the channel, the user and a session are kept. */
    SUCCESS,
    /** ChannelIO.initialize was not called first. */
    NOT_INITIALIZED,
    /** The server refused the plugin key or the request. */
    SERVER_ERROR,
    /** The server could not be reached. */
    NETWORK_ERROR,
    /** A shutdown or a newer boot came before the answer. */
    CANCELLED
}
