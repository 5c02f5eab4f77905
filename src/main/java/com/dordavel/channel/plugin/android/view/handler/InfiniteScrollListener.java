/*
 * Turns RecyclerView scroll deltas into two callbacks that subclasses implement.
 */
package com.dordavel.channel.plugin.android.view.handler;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Reports when a list is scrolled to its end (to load the next page) or back to its start; each is
 * reported on a scroll that reaches it, not while it stays there.
 */
public abstract class InfiniteScrollListener extends RecyclerView.OnScrollListener {
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // dy > 0 means a downward scroll, and canScrollVertically(1) false means no content is
        // left below. A dy of 0 reports nothing.
        if (dy > 0 && !recyclerView.canScrollVertically(1)) {
            scrollAttachedToBottom();
        } else if (dy < 0 && !recyclerView.canScrollVertically(-1)) {
            scrollAttachedToTop();
        }
    }

    public abstract void scrollAttachedToBottom();

    public abstract void scrollAttachedToTop();
}
