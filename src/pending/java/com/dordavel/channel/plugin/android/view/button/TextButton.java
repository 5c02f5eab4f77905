/*
 * A FrameLayout holding one TextView inflated from a layout. Its text colour can be set directly
 * or through onThemeChange, which applies the second theme colour.
 */
package com.dordavel.channel.plugin.android.view.button;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.util.Initializer;

public class TextButton extends FrameLayout implements ThemeEffectiveView {
    private TextView textView;

    public TextButton(Context context) {
        super(context);
        init(context);
    }

    public TextButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TextButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @Override
    public void onThemeChange(int color1, int color2) {
        // Only color2 is used. Whichever of this method and setTextColor is called last decides
        // the colour.
        textView.setTextColor(color2);
    }

    @Initializer
    private void init(Context c) {
        LayoutInflater inflater = LayoutInflater.from(c);
        View root = inflater.inflate(R.layout.ch_plugin_view_text_button, this, true);
        // Every constructor runs init, so textView is set before any setter can be called.
        textView = root.findViewById(R.id.ch_textButtonText);
    }

    public void setText(String s) {
        textView.setText(s);
    }

    public void setTextColor(int color) {
        textView.setTextColor(color);
    }
}
