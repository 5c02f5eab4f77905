/*
 * Shows the settings screen while it is loading. The view inflates its own layout and, once
 * attached to a window, fills its navigation bar with the settings title key and an exit button.
 * It also lets its owner receive that bar's button clicks.
 */
package io.channel.plugin.android.feature.lounge.screens.settings.view.loader

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.dordavel.channel.plugin.android.activity.base.navigation.GlobalNavigation
import com.dordavel.channel.plugin.android.activity.base.navigation.OnGlobalNavigationButtonClickListener
import com.dordavel.channel.plugin.android.databinding.ChViewSettingsScreenLoadingBinding
import io.channel.plugin.android.base.view.BaseView

internal class SettingsScreenLoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseView<ChViewSettingsScreenLoadingBinding>(context, attrs, defStyleAttr) {

    /**
     * Inflates with attachToRoot set to true, so the layout's views become children of this view;
     * BaseView exposes the result as binding.
     */
    override fun initBinding(): ChViewSettingsScreenLoadingBinding {
        return ChViewSettingsScreenLoadingBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * The title and exit button are applied on each attach, after the superclass has handled the
     * attach.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        binding.chGnbSettingsScreenLoading.apply {
            setTitleKey("ch.tab_title.setting")
            addButton(GlobalNavigation.Button.EXIT)
        }
    }

    /**
     * Passes the listener straight to the navigation bar, so clicks on the exit button added at
     * attach reach the caller.
     */
    fun setOnGlobalNavigationButtonClickListener(
        listener: OnGlobalNavigationButtonClickListener
    ) {
        binding.chGnbSettingsScreenLoading.setButtonClickListener(listener)
    }

}
