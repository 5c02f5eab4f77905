/*
 * Read from ChannelButtonOption to pick the edge its horizontal margin counts from.
 */
package com.dordavel.channel.plugin.android.open.enumerate;

/**
 * Screen side the plugin's launcher button sits on.
 */
public enum ChannelButtonPosition {
    LEFT,
    RIGHT
}
