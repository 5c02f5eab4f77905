/*
 * Builds the lounge's bottom navigation: a TabLayout drawn over a blurred copy of the activity
 * content. setTabItems creates one item view per screen type, keeps it in a map keyed by that type
 * and appends one tab per item in list order, so tab positions equal list indexes. setPage and the
 * selection listener work with those positions, while showBadge and setSelectedTabIconColor reach
 * items through the map. When attached, the bottom system-bar inset is added to the background
 * height and the tab padding, so the bar extends under the navigation bar.
 */
package io.channel.plugin.android.feature.lounge.navigation

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding

import com.google.android.material.tabs.TabLayout
import com.dordavel.channel.plugin.android.databinding.ChViewLoungeNavigationTabBinding

import io.channel.libs.blurview.RenderScriptBlur
import io.channel.plugin.android.base.view.BaseView
import io.channel.plugin.android.feature.lounge.screens.LoungeScreenType
import io.channel.plugin.android.model.color.ColorSpec

internal class LoungeNavigationTab @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseView<ChViewLoungeNavigationTabBinding>(context, attrs, defStyleAttr) {

    /**
     * Holds only the item views from the latest setTabItems call. Duplicate screen types keep only
     * the last view here, though each still gets a tab.
     */
    private val tabItemViews: MutableMap<LoungeScreenType, LoungeNavigationTabItemView> = mutableMapOf()

    /**
     * The cast requires an Activity context; any other context throws ClassCastException. The blur
     * samples the activity's content root with radius 8 and updates automatically as the content
     * underneath changes.
     */
    init {
        binding.chViewNavigationBackground
            .setupWith((context as Activity).findViewById(android.R.id.content))
            .setBlurAlgorithm(RenderScriptBlur(context))
            .setBlurRadius(8F)
            .setBlurAutoUpdate(true)
            .setHasFixedTransformationMatrix(true)
    }

    private fun createTabItem(customView: View): TabLayout.Tab {
        return binding.chNavigationTab
            .newTab()
            .setCustomView(customView)
    }

    override fun initBinding(): ChViewLoungeNavigationTabBinding {
        return ChViewLoungeNavigationTabBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // If no root insets are available yet, the layout keeps its original height and padding.
        val windowInsets = ViewCompat.getRootWindowInsets(this) ?: return
        val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
        // Extend the background and the tab padding by the bottom system bars inset
        binding.chViewNavigationBackground.updateLayoutParams<ViewGroup.LayoutParams> { height += insets.bottom }
        binding.chNavigationTab.updatePadding(bottom = binding.chNavigationTab.paddingBottom + insets.bottom)
    }

    /**
     * Each call adds another listener instead of replacing the previous one. Only a new selection
     * reports a position; reselecting the current tab and unselecting report nothing.
     */
    fun setOnTabPositionSelectedListener(onPositionSelect: (Int) -> Unit) {
        binding.chNavigationTab.addOnTabSelectedListener(
            object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    onPositionSelect(tab.position)
                }
                override fun onTabUnselected(tab: TabLayout.Tab) = Unit
                override fun onTabReselected(tab: TabLayout.Tab) = Unit
            }
        )
    }

    /**
     * A page outside the tab range makes getTabAt return null, so the call is ignored.
     */
    fun setPage(page: Int) {
        binding.chNavigationTab.getTabAt(page)
            ?.select()
    }

    fun setSelectedTabIconColor(selectedIconColor: ColorSpec) {
        tabItemViews.forEach {
            it.value.setSelectedIconColor(selectedIconColor)
        }
    }

    /**
     * Types [A, B] produce tabs at positions 0 and 1, with A and B as the map keys.
     */
    fun setTabItems(screenTypes: List<LoungeScreenType>) {
        tabItemViews.clear()
        screenTypes.map { screenType ->
            LoungeNavigationTabItemView(context, screenType)
                .also { tabItemView -> tabItemViews[screenType] = tabItemView }
        }.map(::createTabItem)
            .forEach(binding.chNavigationTab::addTab)
    }

    /**
     * A screen type that has no tab item is silently ignored.
     */
    fun showBadge(
        alert: Int,
        unread: Int,
        screenType: LoungeScreenType
    ) {
        tabItemViews[screenType]?.showBadge(alert, unread)
    }
}
