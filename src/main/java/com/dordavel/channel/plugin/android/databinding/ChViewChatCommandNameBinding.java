/*
 * Wraps the ch_view_chat_command_name layout, exposing its root ChLinearLayout and its single
 * command-name text view. inflate builds the tree and optionally adds it to a parent. bind then
 * resolves the text view once and fails fast if it is absent.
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
 * Holds the command name shown first in the command input.
 */
public final class ChViewChatCommandNameBinding implements ViewBinding {
    /**
     * The root passed to bind, cast to ChLinearLayout. getRoot returns it unchanged.
     */
    @NonNull
    private final ChLinearLayout rootView;

    @NonNull
    public final ChTextView chTextChatCommandName;

    private ChViewChatCommandNameBinding(@NonNull ChLinearLayout rootView,
            @NonNull ChTextView chTextChatCommandName) {
        this.rootView = rootView;
        this.chTextChatCommandName = chTextChatCommandName;
    }

    @Override
    @NonNull
    public ChLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChViewChatCommandNameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChViewChatCommandNameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A parent, when given, only supplies layout params, and attaching happens separately
        // below. A true attachToParent with a null parent therefore throws at addView.
        View root = inflater.inflate(R.layout.ch_view_chat_command_name, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Every child view is required: the first one missing ends the lookup and throws. */
    @NonNull
    public static ChViewChatCommandNameBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // With only one required child, id can only name ch_textChatCommandName when the
            // exception below is thrown.
            id = R.id.ch_textChatCommandName;
            ChTextView chTextChatCommandName = (ChTextView) ViewBindings.findChildViewById(rootView, id);
            if (chTextChatCommandName == null) {
                break missingId;
            }

            // The cast runs after the lookup, so a root of the wrong type fails with
            // ClassCastException rather than the missing-view message.
            return new ChViewChatCommandNameBinding((ChLinearLayout) rootView, chTextChatCommandName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
