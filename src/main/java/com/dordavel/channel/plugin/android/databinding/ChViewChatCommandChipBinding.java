/*
 * Wraps the inflated ch_view_chat_command_chip layout so callers reach its card, value field and
 * name label through typed fields instead of repeated id lookups. Either inflate method builds the
 * view tree and hands its root to bind, which resolves each child once. bind can also be called
 * directly on a tree inflated elsewhere. The fields are final and set only by the private
 * constructor, so a binding always holds the views it found at bind time.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.view.textview.ChTextView;
import io.channel.plugin.android.view.base.ChCardView;
import io.channel.plugin.android.view.base.ChLinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of one parameter chip: its name and the typed value.
 */
public final class ChViewChatCommandChipBinding implements ViewBinding {
    /**
     * The layout's top view, which getRoot returns. bind casts the incoming view to
     * ChLinearLayout, so a root of any other type fails with ClassCastException.
     */
    @NonNull
    private final ChLinearLayout rootView;

    @NonNull
    public final ChCardView chLayoutChatCommandChip;

    @NonNull
    public final EditText chEditChatCommandChipValue;

    @NonNull
    public final ChTextView chTextChatCommandChipName;

    private ChViewChatCommandChipBinding(@NonNull ChLinearLayout rootView,
            @NonNull ChCardView chLayoutChatCommandChip,
            @NonNull EditText chEditChatCommandChipValue,
            @NonNull ChTextView chTextChatCommandChipName) {
        this.rootView = rootView;
        this.chLayoutChatCommandChip = chLayoutChatCommandChip;
        this.chEditChatCommandChipValue = chEditChatCommandChipValue;
        this.chTextChatCommandChipName = chTextChatCommandChipName;
    }

    @Override
    @NonNull
    public ChLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChViewChatCommandChipBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container until the caller adds it
        // somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChViewChatCommandChipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here, so the parent only supplies layout params. The explicit
        // addView below does any attaching, and bind always receives the inflated root itself.
        View root = inflater.inflate(R.layout.ch_view_chat_command_chip, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Every child view is required: the first one missing ends the lookup and throws. */
    @NonNull
    public static ChViewChatCommandChipBinding bind(@NonNull View rootView) {
        int id;
        // The label and the string declared after the block share a name but live in separate Java
        // namespaces. Each break jumps past the return with id still holding the id that was not
        // found.
        missingId:
        {
            id = R.id.ch_layoutChatCommandChip;
            ChCardView chLayoutChatCommandChip = (ChCardView) ViewBindings.findChildViewById(rootView, id);
            if (chLayoutChatCommandChip == null) {
                break missingId;
            }

            id = R.id.ch_editChatCommandChipValue;
            EditText chEditChatCommandChipValue = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (chEditChatCommandChipValue == null) {
                break missingId;
            }

            id = R.id.ch_textChatCommandChipName;
            ChTextView chTextChatCommandChipName = (ChTextView) ViewBindings.findChildViewById(rootView, id);
            if (chTextChatCommandChipName == null) {
                break missingId;
            }

            // Reached only when all three lookups returned non-null.
            return new ChViewChatCommandChipBinding((ChLinearLayout) rootView, chLayoutChatCommandChip, chEditChatCommandChipValue, chTextChatCommandChipName);
        }
        // For example, if ch_editChatCommandChipValue is absent, the card lookup succeeded and id
        // was reassigned. The message then names that field's resource in the package:id/entry
        // form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
