/*
 * Stand-in for the blur view library bundled with the chat plugin (a view that shows a blurred
 * copy of the content behind it): a plain frame that keeps its settings; it draws no blur.
 */
package io.channel.libs.blurview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class ChBlurView extends FrameLayout {
    private ViewGroup root;
    private RenderScriptBlur algorithm;
    private float radius;
    private boolean autoUpdate;

    public ChBlurView(Context context) {
        super(context);
    }

    public ChBlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The content the blur samples. */
    public ChBlurView setupWith(ViewGroup root) {
        this.root = root;
        return this;
    }

    public ChBlurView setBlurAlgorithm(RenderScriptBlur algorithm) {
        this.algorithm = algorithm;
        return this;
    }

    public ChBlurView setBlurRadius(float radius) {
        this.radius = radius;
        return this;
    }

    public ChBlurView setBlurAutoUpdate(boolean autoUpdate) {
        this.autoUpdate = autoUpdate;
        return this;
    }

    public ChBlurView setHasFixedTransformationMatrix(boolean fixed) {
        // The flag is dropped here; in the library it lets the blur skip working out where the
        // view sits on every frame.
        return this;
    }
}
