/*
 * Wraps the ch_view_chat_command_placeholder layout and exposes its one EditText. inflate creates
 * the tree and passes its root to bind, which finds the field once and keeps it in a final field.
 * Callers then read chEditCommandPlaceholder directly instead of searching the tree.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.R;
import io.channel.plugin.android.view.base.ChLinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the placeholder field after a command's parameters.
 */
public final class ChViewChatCommandPlaceholderBinding implements ViewBinding {
    @NonNull
    private final ChLinearLayout rootView;

    /**
     * Resolved once by bind and never looked up again. If the view is later replaced in the tree,
     * this field still points at the old one.
     */
    @NonNull
    public final EditText chEditCommandPlaceholder;

    private ChViewChatCommandPlaceholderBinding(@NonNull ChLinearLayout rootView,
            @NonNull EditText chEditCommandPlaceholder) {
        this.rootView = rootView;
        this.chEditCommandPlaceholder = chEditCommandPlaceholder;
    }

    @Override
    @NonNull
    public ChLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChViewChatCommandPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChViewChatCommandPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here, so the later addView decides attachment. bind then always
        // receives the inflated root itself.
        View root = inflater.inflate(R.layout.ch_view_chat_command_placeholder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Every child view is required: the first one missing ends the lookup and throws. */
    @NonNull
    public static ChViewChatCommandPlaceholderBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.ch_editCommandPlaceholder;
            EditText chEditCommandPlaceholder = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (chEditCommandPlaceholder == null) {
                break missingId;
            }

            return new ChViewChatCommandPlaceholderBinding((ChLinearLayout) rootView, chEditCommandPlaceholder);
        }
        // getResourceName turns the numeric id into a readable package:id/entry name for the
        // message. It throws Resources.NotFoundException if the id has no name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
