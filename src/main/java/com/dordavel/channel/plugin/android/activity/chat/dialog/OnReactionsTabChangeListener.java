/*
 * Passes the index of the selected reaction tab, counting from zero, to its listener.
 */
package com.dordavel.channel.plugin.android.activity.chat.dialog;

/**
 * Told which tab of the reactions dialog (one tab per reaction) the user selected.
 */
public interface OnReactionsTabChangeListener {
    void onTabChanged(int tabIndex);
}
