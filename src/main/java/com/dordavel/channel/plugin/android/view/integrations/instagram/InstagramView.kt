/*
 * Builds the card in code: a title line and a horizontal row of post images, rebuilt from scratch
 * on every setInstagram. The last Instagram is kept so that onResume can rebuild the row and load
 * the images skipped while paused. onPause only flips the flag, so images already requested or
 * shown stay. clear cancels each child's Glide request before dropping the views.
 */
package com.dordavel.channel.plugin.android.view.integrations.instagram

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout

import com.dordavel.channel.plugin.android.manager.GlideManager
import com.dordavel.channel.plugin.android.model.rest.media.instagram.Instagram
import com.dordavel.channel.plugin.android.util.IntentUtils
import com.dordavel.channel.plugin.android.view.textview.ChTextView

/**
 * The lounge home's Instagram card: the account name and a row of its latest posts; a post opens
 * its page. Images load only while the screen is resumed.
 */
internal class InstagramView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private val titleView = ChTextView(context)
    private val postsView = LinearLayout(context)
    private var instagram: Instagram? = null
    /**
     * Starts true, so a card set before any lifecycle call loads its images at once.
     */
    private var resumed = true

    init {
        orientation = VERTICAL
        addView(titleView)
        addView(postsView)
    }

    fun setInstagram(instagram: Instagram) {
        this.instagram = instagram
        titleView.text = "@${instagram.username}"
        postsView.removeAllViews()
        instagram.posts.forEach { post ->
            val imageView = ImageView(context).apply {
                scaleType = ImageView.ScaleType.CENTER_CROP
                contentDescription = post.permalink
                setOnClickListener { IntentUtils.setUrl(context, post.permalink).startActivity() }
            }
            // Width 0 with weight 1 splits the row evenly between the posts. Each post is a
            // quarter of the screen width tall, e.g. 270 px on a 1080 px wide screen.
            postsView.addView(imageView, LayoutParams(0, resources.displayMetrics.widthPixels / 4, 1f))
            if (resumed) {
                GlideManager.with(context).load(post.imageUrl).into(imageView)
            }
        }
    }

    fun onPause() {
        resumed = false
    }

    fun onResume() {
        resumed = true
        instagram?.let(::setInstagram)
    }

    /** Drops the posts' images (the screen left its window). */
    fun clear() {
        for (i in 0 until postsView.childCount) {
            GlideManager.with(context).clear(postsView.getChildAt(i))
        }
        postsView.removeAllViews()
    }
}
