/*
 * Wraps one row of the ch_view_command_overlay_item layout, giving typed access to its description
 * and name text views. inflate creates the row and passes its root to bind. bind looks up the
 * description first and the name second, and names the first absent one in the thrown exception.
 * The fields are final, so a kept binding can show a different command's text without searching
 * the tree again.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.view.textview.ChTextView;
import io.channel.plugin.android.view.base.ChLinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of one row of the command list: name and description.
 */
public final class ChViewCommandOverlayItemBinding implements ViewBinding {
    /**
     * The row's root, which getRoot returns. bind casts the incoming view to ChLinearLayout.
     */
    @NonNull
    private final ChLinearLayout rootView;

    @NonNull
    public final ChTextView chTextCommandOverlayItemDescription;

    @NonNull
    public final ChTextView chTextCommandOverlayItemName;

    private ChViewCommandOverlayItemBinding(@NonNull ChLinearLayout rootView,
            @NonNull ChTextView chTextCommandOverlayItemDescription,
            @NonNull ChTextView chTextCommandOverlayItemName) {
        this.rootView = rootView;
        this.chTextCommandOverlayItemDescription = chTextCommandOverlayItemDescription;
        this.chTextCommandOverlayItemName = chTextCommandOverlayItemName;
    }

    @Override
    @NonNull
    public ChLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChViewCommandOverlayItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChViewCommandOverlayItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here, so the parent only supplies layout params. The explicit
        // addView below attaches, which requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.ch_view_command_overlay_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Every child view is required: the first one missing ends the lookup and throws. */
    @NonNull
    public static ChViewCommandOverlayItemBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The description is looked up before the name. If both are missing, only
            // ch_textCommandOverlayItemDescription appears in the message.
            id = R.id.ch_textCommandOverlayItemDescription;
            // A view of another class under this id fails with ClassCastException, not the
            // missing-view error.
            ChTextView chTextCommandOverlayItemDescription = (ChTextView) ViewBindings.findChildViewById(rootView, id);
            if (chTextCommandOverlayItemDescription == null) {
                break missingId;
            }

            id = R.id.ch_textCommandOverlayItemName;
            ChTextView chTextCommandOverlayItemName = (ChTextView) ViewBindings.findChildViewById(rootView, id);
            if (chTextCommandOverlayItemName == null) {
                break missingId;
            }

            // Arguments follow the constructor's order, description before name. Swapping them
            // would still compile, since both are ChTextView, and would silently exchange the two
            // fields.
            return new ChViewCommandOverlayItemBinding((ChLinearLayout) rootView, chTextCommandOverlayItemDescription, chTextCommandOverlayItemName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
