/*
 * Lets a host take over a navigation bar's exit button instead of having the bar finish the
 * activity.
 */
package com.dordavel.channel.plugin.android.activity.base.navigation;

/**
 * Told when a navigation bar's exit button is clicked (the lounge closes the messenger). A bar
 * without a listener finishes its activity itself.
 */
public interface OnGlobalNavigationButtonClickListener {
    void onCloseButtonClick();
}
