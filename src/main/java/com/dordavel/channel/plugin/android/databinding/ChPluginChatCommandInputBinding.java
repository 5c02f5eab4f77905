/*
 * Inflates the chat command input layout and binds six descendants, plus the ChLinearLayout root,
 * into final fields. inflate never lets the inflater attach; it attaches the root itself when
 * asked and passes it to bind. bind walks the ids in a fixed order and stops at the first missing
 * view, throwing a NullPointerException that names it. Only when all six are found does it build
 * the binding. Instances cannot be created any other way, and their fields are never reassigned.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.component.bezier.BezierButton;
import com.google.android.flexbox.FlexboxLayout;
import io.channel.libs.blurview.ChBlurView;
import io.channel.plugin.android.view.base.ChCardView;
import io.channel.plugin.android.view.base.ChCircularProgressIndicator;
import io.channel.plugin.android.view.base.ChLinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of the chat command input: the command's name and parameter chips, cancel and execute.
 */
public final class ChPluginChatCommandInputBinding implements ViewBinding {
    /**
     * The view returned by getRoot, cast to ChLinearLayout in bind.
     */
    @NonNull
    private final ChLinearLayout rootView;

    @NonNull
    public final BezierButton chButtonChatCommandInputCancel;

    @NonNull
    public final BezierButton chButtonChatCommandInputExecute;

    @NonNull
    public final FlexboxLayout chFlexLayoutChatCommandItems;

    @NonNull
    public final ChBlurView chLayoutChatInputBackground;

    @NonNull
    public final ChCircularProgressIndicator chProgressChatCommandInputExecute;

    @NonNull
    public final ChCardView chProgressChatCommandInputExecuteLayout;

    /**
     * Receives views that bind has already found, so no argument is null.
     */
    private ChPluginChatCommandInputBinding(@NonNull ChLinearLayout rootView,
            @NonNull BezierButton chButtonChatCommandInputCancel,
            @NonNull BezierButton chButtonChatCommandInputExecute,
            @NonNull FlexboxLayout chFlexLayoutChatCommandItems,
            @NonNull ChBlurView chLayoutChatInputBackground,
            @NonNull ChCircularProgressIndicator chProgressChatCommandInputExecute,
            @NonNull ChCardView chProgressChatCommandInputExecuteLayout) {
        this.rootView = rootView;
        this.chButtonChatCommandInputCancel = chButtonChatCommandInputCancel;
        this.chButtonChatCommandInputExecute = chButtonChatCommandInputExecute;
        this.chFlexLayoutChatCommandItems = chFlexLayoutChatCommandItems;
        this.chLayoutChatInputBackground = chLayoutChatInputBackground;
        this.chProgressChatCommandInputExecute = chProgressChatCommandInputExecute;
        this.chProgressChatCommandInputExecuteLayout = chProgressChatCommandInputExecuteLayout;
    }

    @Override
    @NonNull
    public ChLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChPluginChatCommandInputBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and false, so the root comes back unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChPluginChatCommandInputBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, supplies layout params; attaching through the inflater is turned
        // off, so addView below is the only attachment.
        View root = inflater.inflate(R.layout.ch_plugin_chat_command_input, parent, false);
        // When true, parent must not be null, as addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Every child view is required: the first one missing ends the lookup and throws. */
    @NonNull
    public static ChPluginChatCommandInputBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so after a break it identifies the missing view.
        int id;
        missingId:
        {
            id = R.id.ch_buttonChatCommandInputCancel;
            // The cast names the expected class; a view of another class under this id throws
            // ClassCastException here rather than later.
            BezierButton chButtonChatCommandInputCancel = (BezierButton) ViewBindings.findChildViewById(rootView, id);
            if (chButtonChatCommandInputCancel == null) {
                break missingId;
            }

            id = R.id.ch_buttonChatCommandInputExecute;
            BezierButton chButtonChatCommandInputExecute = (BezierButton) ViewBindings.findChildViewById(rootView, id);
            if (chButtonChatCommandInputExecute == null) {
                break missingId;
            }

            id = R.id.ch_flexLayoutChatCommandItems;
            FlexboxLayout chFlexLayoutChatCommandItems = (FlexboxLayout) ViewBindings.findChildViewById(rootView, id);
            if (chFlexLayoutChatCommandItems == null) {
                break missingId;
            }

            id = R.id.ch_layoutChatInputBackground;
            ChBlurView chLayoutChatInputBackground = (ChBlurView) ViewBindings.findChildViewById(rootView, id);
            if (chLayoutChatInputBackground == null) {
                break missingId;
            }

            id = R.id.ch_progressChatCommandInputExecute;
            // The progress indicator and its card container are looked up separately, so if either
            // one is missing, binding stops.
            ChCircularProgressIndicator chProgressChatCommandInputExecute = (ChCircularProgressIndicator) ViewBindings.findChildViewById(rootView, id);
            if (chProgressChatCommandInputExecute == null) {
                break missingId;
            }

            id = R.id.ch_progressChatCommandInputExecuteLayout;
            ChCardView chProgressChatCommandInputExecuteLayout = (ChCardView) ViewBindings.findChildViewById(rootView, id);
            if (chProgressChatCommandInputExecuteLayout == null) {
                break missingId;
            }

            // Runs only after every lookup above returned non-null; the root must be a
            // ChLinearLayout or the cast throws.
            return new ChPluginChatCommandInputBinding((ChLinearLayout) rootView, chButtonChatCommandInputCancel, chButtonChatCommandInputExecute, chFlexLayoutChatCommandItems, chLayoutChatInputBackground, chProgressChatCommandInputExecute, chProgressChatCommandInputExecuteLayout);
        }
        // Example: if cancel and execute are found but the flex layout is not, id is
        // R.id.ch_flexLayoutChatCommandItems and its resource name is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
