/*
 * Lets a screen fade its brand cover by the page's scroll offset.
 */
package io.channel.plugin.android.feature.lounge.screens.home;

/**
 * A screen whose brand cover fades as its page scrolls (the home screen).
 */
public interface HomeScrollTarget {
    void fadeBrandCover(int scrollY);
}
