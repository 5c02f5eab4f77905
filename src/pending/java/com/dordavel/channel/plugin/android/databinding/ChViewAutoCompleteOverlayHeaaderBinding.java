/*
 * Wraps the ch_view_auto_complete_overlay_heaader layout, whose whole tree is one ChTextView. bind
 * checks for null, casts the root and stores that same view both as the root and as
 * chTextAutoCompleteOverlayHeader, so the public field and getRoot return one object.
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

public final class ChViewAutoCompleteOverlayHeaaderBinding implements ViewBinding {
    @NonNull
    private final ChTextView rootView;

    /**
     * Not looked up by id; bind fills it with the root itself.
     */
    @NonNull
    public final ChTextView chTextAutoCompleteOverlayHeader;

    private ChViewAutoCompleteOverlayHeaaderBinding(@NonNull ChTextView rootView,
            @NonNull ChTextView chTextAutoCompleteOverlayHeader) {
        this.rootView = rootView;
        this.chTextAutoCompleteOverlayHeader = chTextAutoCompleteOverlayHeader;
    }

    @Override
    @NonNull
    public ChTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ChViewAutoCompleteOverlayHeaaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null if attachToParent is true, since addView is then called on it.
     */
    @NonNull
    public static ChViewAutoCompleteOverlayHeaaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ch_view_auto_complete_overlay_heaader, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChViewAutoCompleteOverlayHeaaderBinding bind(@NonNull View rootView) {
        // Needed because casting null would succeed and leave both fields null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Another reference to the root, with no search; a root that is not a ChTextView throws
        // ClassCastException here.
        ChTextView chTextAutoCompleteOverlayHeader = (ChTextView) rootView;

        return new ChViewAutoCompleteOverlayHeaaderBinding((ChTextView) rootView,
                chTextAutoCompleteOverlayHeader);
    }
}
