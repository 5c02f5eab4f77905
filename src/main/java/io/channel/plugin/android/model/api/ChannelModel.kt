/*
 * Holds the channel's settings with a default for every field, so a partial answer still builds a
 * Channel. brightness weights the colour's red, green and blue by 0.299, 0.587 and 0.114 and
 * divides by 255: white (255, 255, 255) gives 1.0, and pure red gives 0.299.
 */
package io.channel.plugin.android.model.api

import android.graphics.Color

import io.channel.plugin.android.model.entity.Entity
import io.channel.plugin.android.model.entity.ProfileEntity

/**
 * The booted channel as the chat server answers it: name, whether it operates now, its weekly
 * operation times and managers, and the follow-up and contact settings the lounge shows.
 */
data class Channel(
    override val id: String = "",
    override val name: String = "",
    val operating: Boolean = false,
    val color: Int = Color.parseColor("#6E7BF2"),
    val homepageUrl: String? = null,
    val phoneNumber: String? = null,
    val hideAppMessenger: Boolean? = null,
    val showOperatorProfile: Boolean = true,
    val followUpTexting: Boolean = false,
    val followUpEmail: Boolean = false,
    val followUpAskName: Boolean = false,
    override val avatarUrl: String? = null,
    /** The home screen's brand cover: image and its colour ("#RRGGBB"); no image, no cover. */
    val coverImageUrl: String? = null,
    val coverImageColor: String? = null,
    /** What the home screen's welcome card says before the user has a chat. */
    val welcomeMessage: String? = null,
) : Entity, ProfileEntity {

    /**
     * True when any follow-up channel is on: only followUpEmail set still gives true; all three
     * false gives false.
     */
    val isFollowUpActive: Boolean
        get() = followUpTexting || followUpEmail || followUpAskName

    /** Relative luminance of the channel color, 0 (black) .. 1 (white). */
    val brightness: Double
        get() = (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255.0
}
