/*
 * Stand-in for the blur view library bundled with the chat plugin: the blur algorithm object
 * ChBlurView is given; it holds the context only (the stand-in view draws no blur).
 */
package io.channel.libs.blurview;

import android.content.Context;

public class RenderScriptBlur {
    private final Context context;

    public RenderScriptBlur(Context context) {
        this.context = context;
    }
}
