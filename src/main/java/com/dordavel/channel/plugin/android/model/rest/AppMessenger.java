/*
 * An immutable app messenger contact for the lounge home. The title and icon come from its fields,
 * with Glide loading the icon from iconUrl, and a click passes the messenger's name to the
 * listener. setTitle never changes this object; it returns a copy whose title may be replaced by a
 * translation.
 */
package com.dordavel.channel.plugin.android.model.rest;

import android.widget.ImageView;

import com.dordavel.channel.plugin.android.activity.lounge.view.app_messenger.OnIntegrationClickListener;
import com.dordavel.channel.plugin.android.manager.GlideManager;
import com.dordavel.channel.plugin.android.model.entity.Contact;

/**
 * An app messenger the channel is connected to (its name, shown title and icon address); a click
 * asks the listener to open that messenger.
 */
public class AppMessenger implements Contact {
    public final String name;
    public final String title;
    public final String iconUrl;

    public AppMessenger(String name, String title, String iconUrl) {
        this.name = name;
        this.title = title;
        this.iconUrl = iconUrl;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public void setIcon(ImageView view) {
        GlideManager.with(view.getContext()).load(iconUrl).into(view);
    }

    @Override
    public void doAction(OnIntegrationClickListener listener) {
        // A null listener makes the click do nothing.
        if (listener != null) {
            listener.onMessengerClick(name);
        }
    }

    /**
     * This messenger titled in the given language: the translation of "ch.integrations.<name>"
     * when there is one, else the title the server gave.
     */
    public AppMessenger setTitle(com.dordavel.channel.plugin.android.open.option.Language language) {
        String key = "ch.integrations." + name;
        String translated = com.dordavel.channel.plugin.android.util.ResUtils.getString(
                com.dordavel.channel.plugin.android.ChannelIO.getAppContext(), language, key);
        // A result equal to the key itself counts as no translation and keeps the server's title.
        // For name "line", any result other than "ch.integrations.line" becomes the new title.
        return new AppMessenger(name, key.equals(translated) ? title : translated, iconUrl);
    }
}
