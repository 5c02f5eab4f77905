/*
 * Has one method, so an app can pass a lambda that takes the boot's status.
 */
package com.dordavel.channel.plugin.android.open.callback;

import com.dordavel.channel.plugin.android.open.enumerate.BootStatus;

/**
 * Told on the main thread how a ChannelIO.boot ended.
 */
public interface BootCallback {
    void onComplete(BootStatus status);
}
