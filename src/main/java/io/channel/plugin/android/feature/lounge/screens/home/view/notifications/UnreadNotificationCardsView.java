package io.channel.plugin.android.feature.lounge.screens.home.view.notifications;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import unnamed.ViewClickHandler;

/**
 * The lounge home's unread chat cards, stacked: only the first card shows until a click on the
 * stack (ViewClickHandler kind 27) spreads them all out; another click stacks them again.
 */
public class UnreadNotificationCardsView extends LinearLayout {
    private boolean expanded;

    public UnreadNotificationCardsView(Context context) {
        this(context, null);
    }

    public UnreadNotificationCardsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setOnClickListener(new ViewClickHandler(27, this));
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        refresh();
    }

    public void onStackClick(View v) {
        expanded = !expanded;
        refresh();
    }

    private void refresh() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(expanded || i == 0 ? VISIBLE : GONE);
        }
    }
}
