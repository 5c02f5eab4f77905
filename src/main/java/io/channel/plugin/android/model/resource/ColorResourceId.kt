/*
 * Types a resource id as a color and resolves it through ResUtils using a caller-supplied Context.
 */
package io.channel.plugin.android.model.resource

import android.content.Context

import com.dordavel.channel.plugin.android.util.ResUtils

class ColorResourceId(
    resId: Int
) : ResourceId(resId) {
    fun getColorInt(context: Context): Int {
        return ResUtils.getColor(context, resId)
    }

    override fun toString(): String {
        return "ColorResourceId($resId)"
    }
}
