/*
 * Supplies the diff callback the parameter adapter uses to work out list changes between submitted
 * lists.
 */
@file:JvmName("CommandParameterOverlayAdapterKt")

package io.channel.plugin.android.feature.chat.command.overlay.parameter

import androidx.recyclerview.widget.DiffUtil
import io.channel.plugin.android.model.api.ParamDefinition

internal val CommandParameterDiffUtil = object : DiffUtil.ItemCallback<ParamDefinition>() {
    override fun areContentsTheSame(oldItem: ParamDefinition, newItem: ParamDefinition): Boolean {
        return oldItem == newItem
    }

    // Rows are matched by id, so a definition whose id stays but whose other fields change is
    // rebound in place rather than removed and reinserted.
    override fun areItemsTheSame(oldItem: ParamDefinition, newItem: ParamDefinition): Boolean {
        return oldItem.id == newItem.id
    }
}
