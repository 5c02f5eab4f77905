/*
 * Sets up the shared divider decoration with a fixed divider drawable for the parameter overlay
 * list.
 */
package io.channel.plugin.android.feature.chat.command.overlay.parameter

import android.content.Context
import com.dordavel.channel.plugin.android.R
import unnamed.DividerDecoration
import androidx.core.content.ContextCompat

internal class CommandParameterOverlayItemDecoration(
    context: Context
) : DividerDecoration(context) {

    init {
        // The !! throws at construction if the drawable can't be loaded.
        setDrawable(ContextCompat.getDrawable(context, R.drawable.ch_divider_6dp)!!)
    }
}
