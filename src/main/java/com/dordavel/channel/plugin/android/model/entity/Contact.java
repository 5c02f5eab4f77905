/*
 * The contract each lounge contact card fills: getTitle supplies the label, setIcon draws into a
 * given ImageView, and doAction reports the click to the integration listener.
 */
package com.dordavel.channel.plugin.android.model.entity;

import android.widget.ImageView;

import com.dordavel.channel.plugin.android.activity.lounge.view.app_messenger.OnIntegrationClickListener;

/**
 * One way to reach the channel shown on the lounge home (an app messenger, a link, a phone
 * number): its title, its icon, and what a click on it does.
 */
public interface Contact {
    String getTitle();

    void setIcon(ImageView view);

    /** Tells the listener what to open for this contact. */
    void doAction(OnIntegrationClickListener listener);
}
