/*
 * A bottom sheet dialog that holds one view per reaction and shows only the selected one.
 */
package com.dordavel.channel.plugin.android.activity.chat.dialog;

import android.content.Context;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The sheet listing who reacted to a message: one page per reaction, one page shown at a time,
 * picked by the tab row above them.
 */
public class ReactionsDialog extends BottomSheetDialog {
    private final List<View> pages;

    public ReactionsDialog(Context context, List<View> pages) {
        super(context);
        // Copies the list, so later changes to the caller's list do not change the pages.
        this.pages = new ArrayList<>(pages);
    }

    /** Shows the page of the selected tab and hides the others; an index out of range hides all. */
    public void selectTab(int tabIndex) {
        for (int i = 0; i < pages.size(); i++) {
            // With three pages and index 1, only the second page stays visible; -1 hides them all.
            pages.get(i).setVisibility(i == tabIndex ? View.VISIBLE : View.GONE);
        }
    }
}
