/*
 * Shows a row of buttons for a chat message item inside a flow layout, or hides the row entirely.
 * Each bind clears the child views and rebuilds them from the item, so a recycled holder never
 * keeps buttons from an earlier item. Tapping a button passes its id and name to the optional
 * listener.
 */
package io.channel.plugin.android.feature.chat.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.dordavel.channel.plugin.android.activity.chat.listener.viewholder.OnHandlingButtonActionListener
import com.dordavel.channel.plugin.android.activity.chat.model.HandlingButtonItem
import com.dordavel.channel.plugin.android.activity.chat.view.viewholder.HandlingButtonView
import com.dordavel.channel.plugin.android.databinding.ChPluginItemMessageHandlingButtonBinding
import com.dordavel.channel.plugin.android.view.layout.ChEndFlowLayout

import io.channel.plugin.android.base.view.BaseViewHolder

internal class HandlingButtonHolder private constructor(
    binding: ChPluginItemMessageHandlingButtonBinding,
    private val listener: OnHandlingButtonActionListener?
) : BaseViewHolder<ChPluginItemMessageHandlingButtonBinding>(binding) {
    private val root: ChEndFlowLayout = binding.root

    fun bind(item: HandlingButtonItem) {
        // Clearing runs before the hide check as well, so no stale buttons remain if the row is
        // shown again later.
        root.removeAllViews()

        if (item.isClicked || item.buttons.isEmpty()) {
            root.visibility = View.GONE
            return
        }

        root.visibility = View.VISIBLE
        // Each button view also receives its position in the list along with its name.
        item.buttons.forEachIndexed { index, button ->
            root.addView(
                HandlingButtonView(
                    root.context,
                    button.name,
                    index,
                    {
                        listener?.onHandlingButtonClick(button.id, button.name)
                    }
                )
            )
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(parent: ViewGroup, listener: OnHandlingButtonActionListener?): HandlingButtonHolder {
            val binding = ChPluginItemMessageHandlingButtonBinding.inflate(
                LayoutInflater.from(parent.context)
            )
            return HandlingButtonHolder(binding, listener)
        }
    }
}
