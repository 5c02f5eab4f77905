/*
 * A button that fills a colour view clipped by a drawable mask. The image sets the shape of a
 * MaskableFrameLayout and the colour paints the view beneath it. Both come from XML attributes at
 * construction or from setMask and setColor later, and every change reruns apply. A press and the
 * disabled state both drop the colour view's alpha to 0.3. A theme change takes the second theme
 * colour.
 */
package com.dordavel.channel.plugin.android.view.button;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.util.Initializer;
import com.dordavel.channel.plugin.android.view.layout.MaskableFrameLayout;

import unnamed.ContextResources;

public class MaskImageButton extends FrameLayout implements View.OnTouchListener, ThemeEffectiveView {
    private MaskableFrameLayout mask;
    private View colorView;
    private Drawable image;
    private int color;
    private OnClickListener listener;
    /**
     * Kept so setMask can resolve drawable ids after construction.
     */
    private Context context;

    public MaskImageButton(Context context) {
        super(context);
        init(context, null);
    }

    public MaskImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public MaskImageButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @Override
    public void onThemeChange(int color1, int color2) {
        // Only the second theme colour is used; color1 is ignored.
        setColor(color2);
    }

    private void apply() {
        // A null image leaves the layout's current mask in place.
        if (image != null) mask.setMask(image);
        colorView.setBackgroundColor(color);
    }

    @Initializer
    private void init(Context c, AttributeSet attrs) {
        context = c;

        // With attachToRoot true, the returned root is this view, and the lookups search its
        // inflated children.
        View root = LayoutInflater.from(c).inflate(R.layout.ch_plugin_view_mask_image_button, this, true);
        mask = root.findViewById(R.id.ch_layoutMaskImageButtonMask);
        colorView = root.findViewById(R.id.ch_viewMaskImageButtonColor);

        // Without attrs, the image stays null and color stays 0, which is fully transparent, until
        // setColor or setMask is called.
        if (attrs != null) {
            TypedArray a
                    = c.getTheme().obtainStyledAttributes(attrs, R.styleable.MaskImageButton, 0, 0);

            try {
                image = a.getDrawable(R.styleable.MaskImageButton_ch_mib_image);
                // Defaults to opaque white when the attribute is absent.
                color = a.getColor(R.styleable.MaskImageButton_ch_mib_color, 0xffffffff);
            } finally {
                // Recycled in finally so the TypedArray is released even if a read throws.
                a.recycle();
            }
        }

        apply();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Dims on press and restores on release or cancel. It always returns false so the event
        // still reaches click handling. Skipping disabled views keeps the 0.3 alpha set by
        // setEnabled from being reset to 1 on release.
        if(view.isEnabled()) switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                colorView.setAlpha(0.3f);
                return false;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                colorView.setAlpha(1f);
                return false;
            }
        }
        return false;
    }

    public void setColor(int mColor) {
        color = mColor;
        apply();
    }

    public void setMask(int resId) {
        image = ContextResources.getDrawable(context, resId);
        apply();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void setOnClickListener(OnClickListener l) {
        listener = l;
        // The wrapper drops clicks while disabled. The touch listener is only registered here, so
        // press dimming starts once a click listener is set.
        super.setOnClickListener(v -> {
            if(v.isEnabled() && listener != null) listener.onClick(v);
        });
        setOnTouchListener(this);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // A disabled view uses the same 0.3 alpha as a pressed one.
        if(enabled) colorView.setAlpha(1f);
        else colorView.setAlpha(0.3f);
    }
}
