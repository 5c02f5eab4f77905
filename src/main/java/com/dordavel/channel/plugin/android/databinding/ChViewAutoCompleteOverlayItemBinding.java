/*
 * Inflates or binds the ch_view_auto_complete_overlay_item layout: a ChCardView root holding a
 * description ChTextView and a title ChTextView, both exposed as final fields. bind finds the
 * description first and then the title, and builds the holder only when both exist. Otherwise it
 * throws a NullPointerException naming the first id it could not find.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.view.textview.ChTextView;

import io.channel.plugin.android.view.base.ChCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChViewAutoCompleteOverlayItemBinding implements ViewBinding {
    @NonNull
    private final ChCardView rootView;

    @NonNull
    public final ChTextView chTextAutoCompleteOverlayItemDescription;

    @NonNull
    public final ChTextView chTextAutoCompleteOverlayItemTitle;

    /**
     * Private, so instances come only from bind once both text views are found.
     */
    private ChViewAutoCompleteOverlayItemBinding(@NonNull ChCardView rootView,
            @NonNull ChTextView chTextAutoCompleteOverlayItemDescription,
            @NonNull ChTextView chTextAutoCompleteOverlayItemTitle) {
        this.rootView = rootView;
        this.chTextAutoCompleteOverlayItemDescription = chTextAutoCompleteOverlayItemDescription;
        this.chTextAutoCompleteOverlayItemTitle = chTextAutoCompleteOverlayItemTitle;
    }

    @Override
    @NonNull
    public ChCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ChViewAutoCompleteOverlayItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent needs a non-null parent; inflation itself never attaches, and addView
     * does it afterwards.
     */
    @NonNull
    public static ChViewAutoCompleteOverlayItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ch_view_auto_complete_overlay_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a ChCardView and both children ChTextViews, or a cast throws
     * ClassCastException.
     */
    @NonNull
    public static ChViewAutoCompleteOverlayItemBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The description is looked up before the title, so if both are absent the message
            // names ch_textAutoCompleteOverlayItemDescription.
            id = R.id.ch_textAutoCompleteOverlayItemDescription;
            ChTextView chTextAutoCompleteOverlayItemDescription =
                    (ChTextView) ViewBindings.findChildViewById(rootView, id);
            if (chTextAutoCompleteOverlayItemDescription == null) {
                break missingId;
            }

            id = R.id.ch_textAutoCompleteOverlayItemTitle;
            ChTextView chTextAutoCompleteOverlayItemTitle = (ChTextView) ViewBindings.findChildViewById(rootView, id);
            if (chTextAutoCompleteOverlayItemTitle == null) {
                break missingId;
            }

            // Only reached once both lookups have returned a view.
            return new ChViewAutoCompleteOverlayItemBinding((ChCardView) rootView,
                    chTextAutoCompleteOverlayItemDescription, chTextAutoCompleteOverlayItemTitle);
        }
        // id still holds the failed lookup; getResourceName turns it into the readable name in the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
