/*
 * Holds the unread notifications and toggles only its own visibility: showNotifications makes it
 * visible, and onCloseClick sets it GONE so it takes no layout space.
 */
package io.channel.plugin.android.feature.lounge.screens.home.view.notifications;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import unnamed.ViewClickHandler;

/**
 * The area of the lounge home that holds the unread notifications; its close control
 * (ViewClickHandler kind 28) hides the area until new notifications are shown again.
 */
public class UnreadNotificationRootView extends FrameLayout {

    public UnreadNotificationRootView(Context context) {
        this(context, null);
    }

    public UnreadNotificationRootView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Binds a close control to this area. */
    public void setCloseView(View closeView) {
        // Each call replaces the close view's previous click listener; the handler is given this
        // area.
        closeView.setOnClickListener(new ViewClickHandler(28, this));
    }

    public void showNotifications() {
        setVisibility(VISIBLE);
    }

    public void onCloseClick(View v) {
        setVisibility(GONE);
    }
}
