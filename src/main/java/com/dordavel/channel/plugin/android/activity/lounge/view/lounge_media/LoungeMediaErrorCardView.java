/*
 * Shows the media feed error card and applies the messenger language's locale to its text views,
 * so their text is laid out for that language.
 */
package com.dordavel.channel.plugin.android.activity.lounge.view.lounge_media;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dordavel.channel.plugin.android.open.option.Language;

import java.util.Locale;

/**
 * The card the home screen shows in place of a media feed (Instagram) that failed to load.
 */
public class LoungeMediaErrorCardView extends FrameLayout {
    public LoungeMediaErrorCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The card's texts are laid out for the messenger's language (its locale picks the glyphs). */
    public void setLanguage(Language language) {
        // A language code such as "ko" becomes Locale("ko").
        Locale locale = new Locale(language.getCode());
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Only direct TextView children are updated; text views nested inside other layouts
            // keep their locale.
            if (child instanceof TextView) {
                ((TextView) child).setTextLocale(locale);
            }
        }
    }
}
