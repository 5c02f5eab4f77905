/*
 * Placeholder for the chats screen while it loads. It inflates its layout into itself, and each
 * time it is attached to a window it gives the navigation bar a title key and an exit button.
 * Clicks on that bar go to the listener set through setOnGlobalNavigationButtonClickListener.
 */
package io.channel.plugin.android.feature.lounge.screens.chats.loader

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.dordavel.channel.plugin.android.activity.base.navigation.GlobalNavigation
import com.dordavel.channel.plugin.android.activity.base.navigation.OnGlobalNavigationButtonClickListener
import com.dordavel.channel.plugin.android.databinding.ChViewChatsScreenLoadingBinding
import io.channel.plugin.android.base.view.BaseView

internal class ChatsScreenLoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseView<ChViewChatsScreenLoadingBinding>(context, attrs, defStyleAttr) {

    /**
     * The bar is set up on attach rather than at construction, so this repeats on every attach.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        binding.chGnbChatsScreenLoading.apply {
            setTitleKey("ch.tab_title.user_chats")
            addButton(GlobalNavigation.Button.EXIT)
        }
    }

    fun setOnGlobalNavigationButtonClickListener(
        listener: OnGlobalNavigationButtonClickListener
    ) {
        binding.chGnbChatsScreenLoading.setButtonClickListener(listener)
    }

    override fun initBinding(): ChViewChatsScreenLoadingBinding {
        // attachToRoot is true, so the inflated layout becomes a child of this view at once.
        return ChViewChatsScreenLoadingBinding.inflate(LayoutInflater.from(context), this, true)
    }
}
