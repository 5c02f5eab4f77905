/*
 * Inflates the chat input block layout and binds five descendants, plus the ChLinearLayout root.
 * The descendants are text views and one LinearLayout. The inflate path always goes through bind,
 * which checks the ids one by one and throws on the first missing view, naming it by resource
 * name. The resulting binding keeps every view in a final field, so later access needs no further
 * lookups.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.view.textview.ChTextView;
import io.channel.plugin.android.view.base.ChLinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of the input area shown when the chat takes no messages.
 */
public final class ChPluginChatInputBlockBinding implements ViewBinding {
    /**
     * Returned by getRoot; holds the view that bind was given, cast to ChLinearLayout.
     */
    @NonNull
    private final ChLinearLayout rootView;

    @NonNull
    public final ChTextView chButtonChatInputBlockStartNewChat;

    @NonNull
    public final ChTextView chButtonChatInputBlockWaitingToStart;

    @NonNull
    public final LinearLayout chLayoutChatInputBlockWaitingToStart;

    @NonNull
    public final ChTextView chTextChatInputBlockBlocked;

    @NonNull
    public final ChTextView chTextChatInputBlockClosed;

    /**
     * Private; bind is the only caller and passes only views it has found to be non-null.
     */
    private ChPluginChatInputBlockBinding(@NonNull ChLinearLayout rootView,
            @NonNull ChTextView chButtonChatInputBlockStartNewChat,
            @NonNull ChTextView chButtonChatInputBlockWaitingToStart,
            @NonNull LinearLayout chLayoutChatInputBlockWaitingToStart,
            @NonNull ChTextView chTextChatInputBlockBlocked,
            @NonNull ChTextView chTextChatInputBlockClosed) {
        this.rootView = rootView;
        this.chButtonChatInputBlockStartNewChat = chButtonChatInputBlockStartNewChat;
        this.chButtonChatInputBlockWaitingToStart = chButtonChatInputBlockWaitingToStart;
        this.chLayoutChatInputBlockWaitingToStart = chLayoutChatInputBlockWaitingToStart;
        this.chTextChatInputBlockBlocked = chTextChatInputBlockBlocked;
        this.chTextChatInputBlockClosed = chTextChatInputBlockClosed;
    }

    @Override
    @NonNull
    public ChLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChPluginChatInputBlockBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChPluginChatInputBlockBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; the root is added below only when the caller asks.
        View root = inflater.inflate(R.layout.ch_plugin_chat_input_block, parent, false);
        // Needs a non-null parent when true, as addView is called on it without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Every child view is required: the first one missing ends the lookup and throws. */
    @NonNull
    public static ChPluginChatInputBlockBinding bind(@NonNull View rootView) {
        // Kept outside the labelled block so its last value survives a break and names the missing
        // view.
        int id;
        missingId:
        {
            id = R.id.ch_buttonChatInputBlockStartNewChat;
            // The cast fixes the expected class; a view of a different type under this id throws
            // ClassCastException.
            ChTextView chButtonChatInputBlockStartNewChat = (ChTextView) ViewBindings.findChildViewById(rootView, id);
            if (chButtonChatInputBlockStartNewChat == null) {
                break missingId;
            }

            id = R.id.ch_buttonChatInputBlockWaitingToStart;
            ChTextView chButtonChatInputBlockWaitingToStart = (ChTextView) ViewBindings.findChildViewById(rootView, id);
            if (chButtonChatInputBlockWaitingToStart == null) {
                break missingId;
            }

            id = R.id.ch_layoutChatInputBlockWaitingToStart;
            // The waiting-to-start container is required as well as the button, so a layout with
            // only one of them fails to bind.
            LinearLayout chLayoutChatInputBlockWaitingToStart = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (chLayoutChatInputBlockWaitingToStart == null) {
                break missingId;
            }

            id = R.id.ch_textChatInputBlockBlocked;
            ChTextView chTextChatInputBlockBlocked = (ChTextView) ViewBindings.findChildViewById(rootView, id);
            if (chTextChatInputBlockBlocked == null) {
                break missingId;
            }

            id = R.id.ch_textChatInputBlockClosed;
            ChTextView chTextChatInputBlockClosed = (ChTextView) ViewBindings.findChildViewById(rootView, id);
            if (chTextChatInputBlockClosed == null) {
                break missingId;
            }

            // Reached only when all five lookups found a view; a root of a class other than
            // ChLinearLayout throws ClassCastException.
            return new ChPluginChatInputBlockBinding((ChLinearLayout) rootView, chButtonChatInputBlockStartNewChat, chButtonChatInputBlockWaitingToStart, chLayoutChatInputBlockWaitingToStart, chTextChatInputBlockBlocked, chTextChatInputBlockClosed);
        }
        // For example, if only the closed text is missing, id equals
        // R.id.ch_textChatInputBlockClosed when this line runs.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
