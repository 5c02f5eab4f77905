package io.channel.plugin.android.view.base;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

/** The plugin's constraint layout (e.g. the root of a lounge tab item). */
public class ChConstraintLayout extends ConstraintLayout {
    public ChConstraintLayout(Context context) {
        super(context);
    }

    public ChConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
