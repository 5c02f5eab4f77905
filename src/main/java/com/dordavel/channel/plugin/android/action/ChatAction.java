/*
 * Static helpers that pass chat results to callbacks: upload progress goes to a two-argument
 * action with the item and its percentage, and a failure runs a zero-argument action.
 */
package com.dordavel.channel.plugin.android.action;

import com.dordavel.channel.plugin.android.activity.chat.model.SendFilesItem;

import rx.functions.Action0;
import rx.functions.Action2;

/**
 * The chat's requests that outlive one screen, such as sending files.
 */
public class ChatAction {

    /**
     * The upload of the item's files progressed: the listener gets the item and the progress
     * (0 to 100).
     */
    public static void reportUploadProgress(SendFilesItem item, Action2 listener, Integer progress) {
        // Runs on the caller's thread.
        listener.call(item, progress);
    }

    /** A chat request failed (CallbackAdapter2 kind 0): the action given for its failure runs. */
    public static void runOnFailure(Action0 action, Throwable error) {
        action.call();
    }
}
