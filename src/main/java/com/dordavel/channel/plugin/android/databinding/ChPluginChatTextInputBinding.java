/*
 * Inflates the ch_plugin_chat_text_input layout, or wraps a tree that already exists, and exposes
 * its root ChLinearLayout plus seven child views as final fields. Both inflate overloads end in
 * bind. bind looks up every child by resource id in a fixed order and calls the private
 * constructor only after all seven are found, so a holder never carries a null field. If an id is
 * absent from the tree, bind throws a NullPointerException naming the first missing id instead of
 * returning.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.component.bezier.BezierButton;
import com.dordavel.channel.plugin.android.view.layout.WatchedEditText;

import io.channel.libs.blurview.ChBlurView;
import io.channel.plugin.android.view.base.ChLinearLayout;
import io.channel.plugin.android.view.round_corner.ChInverseRoundCornerLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChPluginChatTextInputBinding implements ViewBinding {
    /**
     * Root of the tree, kept private and handed out through getRoot, which returns it with its
     * concrete ChLinearLayout type.
     */
    @NonNull
    private final ChLinearLayout rootView;

    @NonNull
    public final BezierButton chButtonChatInputAttach;

    @NonNull
    public final BezierButton chButtonChatInputCommand;

    @NonNull
    public final BezierButton chButtonChatInputSend;

    /**
     * Like every public view field here, this is final and set once by the constructor, so it
     * stays tied to the same view for the life of the holder.
     */
    @NonNull
    public final WatchedEditText chEditChatInput;

    @NonNull
    public final ChLinearLayout chLayoutChatInput;

    @NonNull
    public final ChBlurView chLayoutChatInputBackground;

    @NonNull
    public final ChInverseRoundCornerLayout chLayoutChatInputContent;

    /**
     * Private, so instances come only from bind once every lookup has succeeded; the arguments are
     * stored as given with no further checks.
     */
    private ChPluginChatTextInputBinding(
        @NonNull ChLinearLayout rootView,
        @NonNull BezierButton chButtonChatInputAttach,
        @NonNull BezierButton chButtonChatInputCommand,
        @NonNull BezierButton chButtonChatInputSend,
        @NonNull WatchedEditText chEditChatInput,
        @NonNull ChLinearLayout chLayoutChatInput,
        @NonNull ChBlurView chLayoutChatInputBackground,
        @NonNull ChInverseRoundCornerLayout chLayoutChatInputContent) {
        this.rootView = rootView;
        this.chButtonChatInputAttach = chButtonChatInputAttach;
        this.chButtonChatInputCommand = chButtonChatInputCommand;
        this.chButtonChatInputSend = chButtonChatInputSend;
        this.chEditChatInput = chEditChatInput;
        this.chLayoutChatInput = chLayoutChatInput;
        this.chLayoutChatInputBackground = chLayoutChatInputBackground;
        this.chLayoutChatInputContent = chLayoutChatInputContent;
    }

    /**
     * Narrows the ViewBinding return type from View to ChLinearLayout and returns the same object
     * on every call.
     */
    @Override
    @NonNull
    public ChLinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and never attaches, by delegating with null and false.
     */
    @NonNull
    public static ChPluginChatTextInputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because it is then used for addView.
     */
    @NonNull
    public static ChPluginChatTextInputBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the parent only informs inflation; any attach
        // happens in the next step, before bind looks up any view.
        View root = inflater.inflate(R.layout.ch_plugin_chat_text_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after an attach, so a missing child still throws even though the root has
        // already been added to parent.
        return bind(root);
    }

    /**
     * Also works on a tree inflated elsewhere. rootView must be a ChLinearLayout or the final cast
     * throws ClassCastException; a found child of the wrong class fails the same way at its own
     * cast.
     */
    @NonNull
    public static ChPluginChatTextInputBinding bind(@NonNull View rootView) {
        // Holds the id of the current lookup, so after a break the message names the exact view
        // that was not found.
        int id;
        // A null lookup breaks out to the throw below, and full success returns from inside, so
        // the code after the block runs only when a view is missing.
        missingId:
        {
            // Lookups run in field order. If both the attach and send buttons are absent, only
            // ch_buttonChatInputAttach is reported, because the first break ends the search.
            id = R.id.ch_buttonChatInputAttach;
            BezierButton chButtonChatInputAttach = (BezierButton) ViewBindings.findChildViewById(rootView, id);
            if (chButtonChatInputAttach == null) {
                break missingId;
            }

            id = R.id.ch_buttonChatInputCommand;
            BezierButton chButtonChatInputCommand = (BezierButton) ViewBindings.findChildViewById(rootView, id);
            if (chButtonChatInputCommand == null) {
                break missingId;
            }

            id = R.id.ch_buttonChatInputSend;
            BezierButton chButtonChatInputSend = (BezierButton) ViewBindings.findChildViewById(rootView, id);
            if (chButtonChatInputSend == null) {
                break missingId;
            }

            id = R.id.ch_editChatInput;
            WatchedEditText chEditChatInput = (WatchedEditText) ViewBindings.findChildViewById(rootView, id);
            if (chEditChatInput == null) {
                break missingId;
            }

            id = R.id.ch_layoutChatInput;
            ChLinearLayout chLayoutChatInput = (ChLinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (chLayoutChatInput == null) {
                break missingId;
            }

            id = R.id.ch_layoutChatInputBackground;
            ChBlurView chLayoutChatInputBackground = (ChBlurView) ViewBindings.findChildViewById(rootView, id);
            if (chLayoutChatInputBackground == null) {
                break missingId;
            }

            id = R.id.ch_layoutChatInputContent;
            ChInverseRoundCornerLayout chLayoutChatInputContent =
                    (ChInverseRoundCornerLayout) ViewBindings.findChildViewById(rootView, id);
            if (chLayoutChatInputContent == null) {
                break missingId;
            }

            return new ChPluginChatTextInputBinding(
                (ChLinearLayout) rootView,
                chButtonChatInputAttach,
                chButtonChatInputCommand,
                chButtonChatInputSend,
                chEditChatInput,
                chLayoutChatInput,
                chLayoutChatInputBackground,
                chLayoutChatInputContent);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
