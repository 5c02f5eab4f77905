/*
 * Loads a profile's avatar into an image view through Glide, circle-cropped.
 */
package io.channel.plugin.android.view.avatar

import android.content.Context
import android.util.AttributeSet

import com.bumptech.glide.request.RequestOptions
import com.dordavel.channel.plugin.android.manager.GlideManager

import io.channel.plugin.android.model.entity.ProfileEntity
import io.channel.plugin.android.view.base.ChImageView

/** The round picture of whoever a chat shows (manager, bot or channel), loaded from its url. */
internal class ChAvatarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ChImageView(context, attrs, defStyleAttr) {

    /** Shows the profile's avatar; without a url the picture is cleared. */
    fun set(profile: ProfileEntity) {
        val url = profile.avatarUrl
        if (url.isNullOrEmpty()) {
            // Clearing first cancels any load still running for this view, so an older avatar
            // cannot arrive after the picture was emptied.
            GlideManager.with(context).clear(this)
            setImageDrawable(null)
        } else {
            // Each new load replaces the previous request on this view.
            GlideManager.with(context).load(url).apply(RequestOptions.circleCropTransform()).into(this)
        }
    }
}
