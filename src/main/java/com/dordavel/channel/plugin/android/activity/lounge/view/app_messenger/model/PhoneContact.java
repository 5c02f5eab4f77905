/*
 * Wraps a phone number as a lounge contact. Its title comes from string resources, its fixed
 * widget icon is set on the given view, and a click passes the number to the listener.
 */
package com.dordavel.channel.plugin.android.activity.lounge.view.app_messenger.model;

import android.widget.ImageView;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.activity.lounge.view.app_messenger.OnIntegrationClickListener;
import com.dordavel.channel.plugin.android.model.entity.Contact;
import com.dordavel.channel.plugin.android.util.ResUtils;

/** The channel's phone number as a lounge contact: a click asks the listener to call it. */
public class PhoneContact implements Contact {
    public final String phoneNumber;

    public PhoneContact(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    @Override
    public String getTitle() {
        return ResUtils.getString("ch.integrations.phone");
    }

    @Override
    public void setIcon(ImageView view) {
        view.setImageResource(R.drawable.ch_icon_widget);
    }

    @Override
    public void doAction(OnIntegrationClickListener listener) {
        // With no listener a click does nothing; otherwise the number is passed exactly as stored.
        if (listener != null) {
            listener.onCallClick(phoneNumber);
        }
    }
}
