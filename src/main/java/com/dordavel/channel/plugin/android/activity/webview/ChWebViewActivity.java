/*
 * Hosts the in-app web page and supplies a static insets handler that pads a view by the system
 * bars and the keyboard together.
 */
package com.dordavel.channel.plugin.android.activity.webview;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

/**
 * The chat's in-app web page screen.
 */
public class ChWebViewActivity extends AppCompatActivity {

    /**
     * Keeps the page clear of the system bars and of the keyboard: the view is padded by both and
     * the insets are consumed.
     */
    public static WindowInsetsCompat applyInsets(View view, WindowInsetsCompat insets) {
        // Combining the types gives the larger inset on each side: a 24 px status bar and a 300 px
        // keyboard pad 24 px on top and 300 px at the bottom.
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.ime());
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        return WindowInsetsCompat.CONSUMED;
    }
}
