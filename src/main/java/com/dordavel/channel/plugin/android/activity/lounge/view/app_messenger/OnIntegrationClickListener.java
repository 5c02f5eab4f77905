/*
 * Routes clicks on lounge contacts by kind: a link, a number to call, or a messenger name.
 */
package com.dordavel.channel.plugin.android.activity.lounge.view.app_messenger;

/**
 * What a click on a lounge contact opens: a link, a phone call, or an app messenger by name.
 */
public interface OnIntegrationClickListener {
    void onLinkClick(String link);

    void onCallClick(String number);

    void onMessengerClick(String name);
}
