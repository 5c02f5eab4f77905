package io.channel.plugin.android.view.base;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The chat plugin's image view.
 */
public class ChImageView extends AppCompatImageView {
    public ChImageView(Context context) {
        super(context);
    }

    public ChImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
