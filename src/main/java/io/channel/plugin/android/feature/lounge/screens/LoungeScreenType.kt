/*
 * Lists the lounge's tabs in page order, each with its icon and the key for its title.
 */
package io.channel.plugin.android.feature.lounge.screens

import androidx.annotation.DrawableRes

import com.dordavel.channel.plugin.android.R

internal enum class LoungeScreenType(
    @DrawableRes val iconDrawableRes: Int,
    val descriptionTranslationKey: String
) {
    Home(R.drawable.ch_icon_home_selector, "ch.tab_title.lounge"),
    Chats(R.drawable.ch_icon_chat_progress_selector, "ch.tab_title.user_chats"),
    Settings(R.drawable.ch_icon_settings, "ch.tab_title.setting");

    companion object {
        fun fromPosition(position: Int): LoungeScreenType {
            val types = values()
            // Positions outside 0..2 fall back to Home, e.g. fromPosition(5) or fromPosition(-1)
            // returns Home.
            return types.getOrElse(position, defaultValue = { Home })
        }
    }
}
