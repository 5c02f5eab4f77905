/*
 * Wraps the ch_plugin_item_message_language_change layout, whose whole tree is one ChTextView, so
 * the holder keeps only that root. Inflation goes through bind, which does a null check and a cast
 * and no id lookups.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.view.textview.ChTextView;

public final class ChPluginItemMessageLanguageChangeBinding implements ViewBinding {
    @NonNull
    private final ChTextView rootView;

    private ChPluginItemMessageLanguageChangeBinding(@NonNull ChTextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ChTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ChPluginItemMessageLanguageChangeBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent needs a non-null parent; the inflate call never attaches, and addView
     * does it afterwards.
     */
    @NonNull
    public static ChPluginItemMessageLanguageChangeBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ch_plugin_item_message_language_change, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChPluginItemMessageLanguageChangeBinding bind(@NonNull View rootView) {
        // Checks for null explicitly, because casting null succeeds in Java and would otherwise
        // yield a holder around null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any class other than ChTextView throws ClassCastException at this cast.
        return new ChPluginItemMessageLanguageChangeBinding((ChTextView) rootView);
    }
}
