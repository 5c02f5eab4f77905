/*
 * Wraps the ch_plugin_item_message_handling_button layout, whose root is a ChEndFlowLayout and
 * which has no child fields, so the holder is just that root. Both inflate overloads route into
 * bind, which checks for null and casts without any id lookups.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.view.layout.ChEndFlowLayout;

public final class ChPluginItemMessageHandlingButtonBinding implements ViewBinding {
    @NonNull
    private final ChEndFlowLayout rootView;

    private ChPluginItemMessageHandlingButtonBinding(@NonNull ChEndFlowLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ChEndFlowLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChPluginItemMessageHandlingButtonBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must be non-null; inflation never attaches, and addView
     * does it afterwards.
     */
    @NonNull
    public static ChPluginItemMessageHandlingButtonBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ch_plugin_item_message_handling_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChPluginItemMessageHandlingButtonBinding bind(@NonNull View rootView) {
        // Checks for null at run time despite the annotation. Without it, casting null would
        // succeed and the holder would wrap null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a ChEndFlowLayout throws ClassCastException here.
        return new ChPluginItemMessageHandlingButtonBinding((ChEndFlowLayout) rootView);
    }
}
