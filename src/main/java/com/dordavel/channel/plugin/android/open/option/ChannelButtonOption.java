/*
 * Immutable: the three values are set once by the constructor and only read back.
 */
package com.dordavel.channel.plugin.android.open.option;

import com.dordavel.channel.plugin.android.open.enumerate.ChannelButtonPosition;

/**
 * Where the plugin's launcher button is placed: the side, and its margins in dp from that side
 * and from the bottom.
 */
public class ChannelButtonOption {
    private final ChannelButtonPosition position;
    private final float xMargin;
    private final float yMargin;

    /**
     * No range is checked; e.g. RIGHT, 20, 30 places the button 20 dp from the right edge and 30
     * dp from the bottom.
     */
    public ChannelButtonOption(ChannelButtonPosition position, float xMargin, float yMargin) {
        this.position = position;
        this.xMargin = xMargin;
        this.yMargin = yMargin;
    }

    public ChannelButtonPosition getPosition() {
        return position;
    }

    public float getXMargin() {
        return xMargin;
    }

    public float getYMargin() {
        return yMargin;
    }
}
