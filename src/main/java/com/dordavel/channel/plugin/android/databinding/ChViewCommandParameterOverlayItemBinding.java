/*
 * Wraps one row of the ch_view_command_parameter_overlay_item layout, exposing its requirement
 * icon and its name text. inflate creates the row and hands its root to bind. bind resolves the
 * icon first and the name second, stopping at the first absent view and naming it in a
 * NullPointerException. The binding then holds both views in final fields.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.view.textview.ChTextView;
import io.channel.plugin.android.view.base.ChImageView;
import io.channel.plugin.android.view.base.ChLinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of one row of the parameter list: required/optional icon and name.
 */
public final class ChViewCommandParameterOverlayItemBinding implements ViewBinding {
    /**
     * The row's root, which getRoot returns. bind casts the incoming view to ChLinearLayout, so
     * another root type fails with ClassCastException.
     */
    @NonNull
    private final ChLinearLayout rootView;

    @NonNull
    public final ChImageView chImageCommandParameterOverlayItemRequirement;

    /**
     * Holds a ChTextView, although its id and name start with chImage. bind casts the found view
     * to ChTextView, so the layout must use that class for this id.
     */
    @NonNull
    public final ChTextView chImageCommandParameterOverlayItemName;

    private ChViewCommandParameterOverlayItemBinding(@NonNull ChLinearLayout rootView,
            @NonNull ChImageView chImageCommandParameterOverlayItemRequirement,
            @NonNull ChTextView chImageCommandParameterOverlayItemName) {
        this.rootView = rootView;
        this.chImageCommandParameterOverlayItemRequirement = chImageCommandParameterOverlayItemRequirement;
        this.chImageCommandParameterOverlayItemName = chImageCommandParameterOverlayItemName;
    }

    @Override
    @NonNull
    public ChLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChViewCommandParameterOverlayItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root is inflated with no container layout params and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChViewCommandParameterOverlayItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params, and addView below attaches. A true
        // attachToParent with a null parent throws there.
        View root = inflater.inflate(R.layout.ch_view_command_parameter_overlay_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Every child view is required: the first one missing ends the lookup and throws. */
    @NonNull
    public static ChViewCommandParameterOverlayItemBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The requirement icon is checked first, so a layout missing both views reports
            // ch_imageCommandParameterOverlayItemRequirement.
            id = R.id.ch_imageCommandParameterOverlayItemRequirement;
            ChImageView chImageCommandParameterOverlayItemRequirement = (ChImageView) ViewBindings.findChildViewById(rootView, id);
            if (chImageCommandParameterOverlayItemRequirement == null) {
                break missingId;
            }

            id = R.id.ch_imageCommandParameterOverlayItemName;
            ChTextView chImageCommandParameterOverlayItemName = (ChTextView) ViewBindings.findChildViewById(rootView, id);
            if (chImageCommandParameterOverlayItemName == null) {
                break missingId;
            }

            // The two fields have different types, so swapping these arguments would not compile,
            // unlike the two text views of the command row.
            return new ChViewCommandParameterOverlayItemBinding((ChLinearLayout) rootView, chImageCommandParameterOverlayItemRequirement, chImageCommandParameterOverlayItemName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message ends with the missing view's package:id/entry resource name, taken from the
        // id left by the last attempted lookup.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
