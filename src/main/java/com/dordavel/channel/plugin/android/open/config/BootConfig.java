/*
 * Each setter stores its value and returns the same instance, so calls chain and a later call
 * overwrites an earlier one. Nothing is checked or copied: values are read back through the
 * getters exactly as set, and every option never set reads as null.
 */
package com.dordavel.channel.plugin.android.open.config;

import com.dordavel.channel.plugin.android.open.model.Profile;
import com.dordavel.channel.plugin.android.open.option.ChannelButtonOption;

import io.channel.plugin.android.open.option.BubbleOption;

/**
 * What a boot sends and keeps: the channel's plugin key, the app's member id for the user, the
 * profile, the marketing opt-outs, and how the button and in-app bubbles show. Built fluently
 * from create(pluginKey).
 */
public class BootConfig {
    /**
     * Fixed at creation; create is the only way in, since the constructor is private.
     */
    private final String pluginKey;
    private String memberId;
    private Profile profile;
    private ChannelButtonOption channelButtonOption;
    private BubbleOption bubbleOption;
    /**
     * Boxed Booleans, so an option never set stays null and can be told apart from an explicit
     * false.
     */
    private Boolean unsubscribeEmail;
    private Boolean unsubscribeTexting;
    private Boolean trackDefaultEvent;
    private Boolean hidePopup;

    private BootConfig(String pluginKey) {
        this.pluginKey = pluginKey;
    }

    /**
     * Every option other than the plugin key starts unset (null) and may be set later in any
     * order.
     */
    public static BootConfig create(String pluginKey) {
        return new BootConfig(pluginKey);
    }

    /** A null member id boots an anonymous user. */
    public BootConfig setMemberId(String memberId) {
        this.memberId = memberId;
        return this;
    }

    /**
     * Keeps the Profile object itself, so changes made to it after this call are still seen by
     * getProfile.
     */
    public BootConfig setProfile(Profile profile) {
        this.profile = profile;
        return this;
    }

    public BootConfig setChannelButtonOption(ChannelButtonOption channelButtonOption) {
        this.channelButtonOption = channelButtonOption;
        return this;
    }

    public BootConfig setBubbleOption(BubbleOption bubbleOption) {
        this.bubbleOption = bubbleOption;
        return this;
    }

    /**
     * Takes a boxed Boolean, so a caller can set null again to clear an earlier choice.
     */
    public BootConfig setUnsubscribeEmail(Boolean unsubscribeEmail) {
        this.unsubscribeEmail = unsubscribeEmail;
        return this;
    }

    public BootConfig setUnsubscribeTexting(Boolean unsubscribeTexting) {
        this.unsubscribeTexting = unsubscribeTexting;
        return this;
    }

    /** Whether the server records the boot as a default "Boot" event. */
    public BootConfig setTrackDefaultEvent(Boolean trackDefaultEvent) {
        this.trackDefaultEvent = trackDefaultEvent;
        return this;
    }

    /** When true, new messages are not handed to the listener as in-app popups. */
    public BootConfig setHidePopup(Boolean hidePopup) {
        this.hidePopup = hidePopup;
        return this;
    }

    public String getPluginKey() {
        return pluginKey;
    }

    public String getMemberId() {
        return memberId;
    }

    public Profile getProfile() {
        return profile;
    }

    public Boolean getUnsubscribeEmail() {
        return unsubscribeEmail;
    }

    public Boolean getUnsubscribeTexting() {
        return unsubscribeTexting;
    }

    public Boolean getTrackDefaultEvent() {
        return trackDefaultEvent;
    }

    public Boolean getHidePopup() {
        return hidePopup;
    }

    public ChannelButtonOption getChannelButtonOption() {
        return channelButtonOption;
    }

    public BubbleOption getBubbleOption() {
        return bubbleOption;
    }
}
