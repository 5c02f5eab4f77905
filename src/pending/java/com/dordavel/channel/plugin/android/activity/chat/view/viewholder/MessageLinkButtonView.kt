/*
 * Draws a rounded link button whose border can run a highlight sweep, where a radial gradient's
 * center travels around the button's perimeter and the border then fades to a neutral color.
 * setMessageButtonColor has to run before startLinkButtonBorderAnimation, because the sweep reads
 * the stored buttonColor and returns early without it. onSizeChanged stores the content view's
 * height over width in aspectRatio and stretches the animator's range to match. The per-frame
 * handler turns that progress into a gradient center on the first layer of the content background.
 * When the sweep ends, a short color animation blends the border to a neutral color and restores
 * the stroke.
 */
package com.dordavel.channel.plugin.android.activity.chat.view.viewholder

import android.animation.Animator
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Outline
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewOutlineProvider
import android.view.animation.LinearInterpolator

import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.databinding.ChLayoutMessageLinkButtonViewBinding
import com.dordavel.channel.plugin.android.enumerate.LinkButtonColor
import com.dordavel.channel.plugin.android.util.Utils

import io.channel.plugin.android.model.color.ColorSpec
import io.channel.plugin.android.view.base.ChFrameLayout

internal class MessageLinkButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ChFrameLayout(context, attrs, defStyleAttr) {
    private val binding = ChLayoutMessageLinkButtonViewBinding.inflate(
        LayoutInflater.from(context),
        this, true
    )

    private val animator = ValueAnimator()
    private var buttonColor: ColorSpec.Semantic? = null

    /**
     * These are the first and second layers of the content view's LayerDrawable. The sweep changes
     * the border layer's gradient and the content layer's transparent stroke width, which is 2 dp
     * during the sweep and 1 dp afterwards.
     */
    private val buttonBackgroundBorder: GradientDrawable
    private val buttonBackgroundContent: GradientDrawable
    /**
     * This is the content view's height divided by its width. It stays at 0.5 until onSizeChanged
     * measures it.
     */
    private var aspectRatio: Float

    init {
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View?, outline: Outline) {
                val windowBounds = Rect()
                view?.getDrawingRect(windowBounds)
                val outRadius = context.resources.getDimension(R.dimen.ch_link_button_border_radius_height)
                outline.setRoundRect(windowBounds, outRadius)
            }
        }

        clipToOutline = true

        // onSizeChanged replaces the 0..1 range. Each pass lasts 1400 ms, and repeatCount 1 plays
        // the sweep twice, so onBorderAnimationEnd fires after about 2800 ms.
        animator.setFloatValues(0f, 1f)
        animator.duration = 1400L
        animator.repeatCount = 1
        animator.interpolator = LinearInterpolator()
        animator.addUpdateListener { onBorderAnimationValueChanged(it) }
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {}
            override fun onAnimationEnd(animator: Animator) { onBorderAnimationEnd() }
            override fun onAnimationCancel(animator: Animator) {}
            override fun onAnimationRepeat(animator: Animator) {}
        })

        // The layout background must be a LayerDrawable holding GradientDrawables at index 0
        // (border) and 1 (content). Any other background makes these casts throw.
        val layer = binding.chLayoutMessageLinkButtonContent.background as LayerDrawable
        buttonBackgroundBorder = layer.getDrawable(0) as GradientDrawable
        buttonBackgroundContent = layer.getDrawable(1) as GradientDrawable

        aspectRatio = 0.5f
    }

    private fun onBorderAnimationEnd() {
        // Without a color this returns and no fade happens. The fade starts from the button color
        // at alpha 0.4, the gradient's outer color, and each frame sets a solid border color.
        val color = buttonColor?.copy(alpha = 0.4) ?: return
        val baseColor = getThemedColor(this, color)
        val endColor = getThemedColor(
            this,
            ColorSpec.Semantic(
                R.color.ch_bdr_black_light
            )
        )

        val colorAnim = ValueAnimator.ofObject(ArgbEvaluator(), baseColor, endColor)
        colorAnim.duration = 200L
        colorAnim.interpolator = LinearInterpolator()
        colorAnim.addUpdateListener {
            buttonBackgroundBorder.setColor(ColorStateList.valueOf(it.animatedValue as Int))
        }
        colorAnim.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {}
            // After the fade, the content stroke goes back to 1 dp and the border settles on the
            // neutral color.
            override fun onAnimationEnd(animator: Animator) {
                buttonBackgroundContent.setStroke(
                    Utils.dpToPx(1f).toInt(),
                    this@MessageLinkButtonView.getThemedColor(
                        this@MessageLinkButtonView,
                        ColorSpec.Semantic(R.color.ch_bg_transparent),
                    )
                )
                buttonBackgroundBorder.setColor(
                    this@MessageLinkButtonView.getThemedColor(
                        this@MessageLinkButtonView,
                        ColorSpec.Semantic(R.color.ch_bdr_black_light),
                    )
                )
            }
            override fun onAnimationCancel(animator: Animator) {}
            override fun onAnimationRepeat(animator: Animator) {}
        })
        colorAnim.start()
    }

    // Moves the gradient center along the button's edges as the animation progresses
    private fun onBorderAnimationValueChanged(animation: ValueAnimator) {
        // Frames arriving before layout are skipped, because the content width is still 0.
        if (binding.chLayoutMessageLinkButtonContent.measuredWidth == 0) return

        val measuredRatio = (animation.animatedValue as Float)
        val x: Float
        val y: Float

        // Progress p runs from 0 to 2+2r, where r is aspectRatio, and is measured in widths along
        // the top, right, bottom and then left edge. The center therefore moves at an even
        // on-screen speed. Example: 200x50 gives r=0.25 and a range of 0..2.5. p=1.125 falls on
        // the right edge, where y=0.125/0.25=0.5, giving (1, 0.5). p=2.5 returns to (0, 0).
        when {
            measuredRatio < 1f -> {
                x = measuredRatio
                y = 0f
            }
            measuredRatio < 1f + aspectRatio -> {
                x = 1f
                y = ((measuredRatio - 1f) / aspectRatio)
            }
            measuredRatio < 2f + aspectRatio -> {
                x = 2f + aspectRatio - measuredRatio
                y = 1f
            }
            else -> {
                x = 0f
                val deltaRatio = measuredRatio - (2f + aspectRatio)
                y = (1f - (deltaRatio) / aspectRatio)
            }
        }

        buttonBackgroundBorder.setGradientCenter(x, y)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // The ratio comes from the content child's measured size, not from w and h. Example: a
        // content view of 200x50 sets the range to 0..2.5, which is the perimeter 2w+2h expressed
        // in widths.
        aspectRatio =
            binding.chLayoutMessageLinkButtonContent.measuredHeight.toFloat() / binding.chLayoutMessageLinkButtonContent.measuredWidth
        animator.setFloatValues(0f, aspectRatio * 2f + 2f)
    }

    /**
     * The color is stored for later sweeps. showBorderColor chooses between a border in the
     * button's own color and the neutral one.
     */
    fun setMessageButtonColor(linkButtonColor: LinkButtonColor, showBorderColor: Boolean) {
        buttonColor = linkButtonColor.textColorSpec
        binding.chTextMessageLinkButton.setTextColor(linkButtonColor.textColorSpec)
        if (showBorderColor) {
            buttonBackgroundBorder.setColor(
                getThemedColor(
                    this,
                    linkButtonColor.textColorSpec
                )
            )
        } else {
            buttonBackgroundBorder.setColor(
                getThemedColor(
                    this,
                    ColorSpec.Semantic(R.color.ch_bdr_black_light),
                )
            )
        }
    }

    fun setText(text: String) {
        binding.chTextMessageLinkButton.text = text
    }

    fun startLinkButtonBorderAnimation() {
        // Calls are ignored while a sweep is running or before any color has been set.
        if (animator.isRunning) return
        val color = buttonColor ?: return

        // The content layer's transparent stroke widens to 2 dp for the sweep. The fade's end
        // listener returns it to 1 dp.
        buttonBackgroundContent.setStroke(
            Utils.dpToPx(2f).toInt(),
            getThemedColor(
                this,
                ColorSpec.Semantic(R.color.ch_bg_transparent)
            )
        )

        // The border becomes a radial gradient with a 30 dp radius, centered at the top-left
        // corner (0, 0), running from the button color at alpha 0.8 to alpha 0.4.
        with(buttonBackgroundBorder) {
            gradientType = GradientDrawable.RADIAL_GRADIENT
            setGradientCenter(0f, 0f)
            gradientRadius = Utils.dpToPx(30f)
            colors = intArrayOf(
                getThemedColor(
                    this@MessageLinkButtonView,
                    color.copy(alpha = 0.8),
                ),
                getThemedColor(
                    this@MessageLinkButtonView,
                    color.copy(alpha = 0.4),
                )
            )
        }

        animator.start()
    }
}
