/*
 * Builds each lounge page on demand from the given list of screen types. The page's position picks
 * its type, and a matching screen view is created with the shared lounge delegate. The view is
 * added to the container and reported through the callback before the pager receives it. The view
 * itself is the page key that isViewFromObject compares against and destroyItem removes.
 */
package io.channel.plugin.android.feature.lounge.pager

import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter

import io.channel.plugin.android.feature.lounge.LoungeActivityDelegate
import io.channel.plugin.android.feature.lounge.screens.LoungeScreenType
import io.channel.plugin.android.feature.lounge.screens.TabScreenView
import io.channel.plugin.android.feature.lounge.screens.chats.ChatsScreenView
import io.channel.plugin.android.feature.lounge.screens.home.HomeScreenView
import io.channel.plugin.android.feature.lounge.screens.settings.SettingsScreenView

internal class LoungeScreenPagerAdapter(
    private val screenTypes: List<LoungeScreenType>,
    private val loungeActivityDelegate: LoungeActivityDelegate,
    private val onScreenInstantiated: ((TabScreenView<*>) -> Unit)
) : PagerAdapter() {

    override fun getCount(): Int = screenTypes.size

    override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        if (obj is View) {
            container.removeView(obj)
        }
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val type = screenTypes[position]
        val screen = when (type) {
            LoungeScreenType.Home -> HomeScreenView(
                context = container.context,
                loungeActivityDelegate = loungeActivityDelegate
            )
            LoungeScreenType.Chats -> ChatsScreenView(
                context = container.context,
                loungeActivityDelegate = loungeActivityDelegate
            )
            LoungeScreenType.Settings -> SettingsScreenView(
                context = container.context,
                loungeActivityDelegate = loungeActivityDelegate
            )
        }
        container.addView(screen)
        // Runs after addView, so the callback gets a screen already in the container; a page built
        // again after destroyItem is a new object and is reported again.
        onScreenInstantiated(screen)
        return screen
    }

}
