/*
 * A chat-start button that shows either an active variant or an out-of-operation variant, chosen
 * by State. Construction reads text size, padding, corner radius and text key from XML, applies
 * the same values to both variants, and then starts in Active. setState swaps which variant is
 * visible. When out of operation, it also fills in the icon and the message, which is either a
 * formatted next operating time or a translated out-of-office text. Once the view is attached,
 * colors come from ColorSelector through applyColorSet, or from fixed colors in the layout editor.
 */
package io.channel.plugin.android.view.button

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.format.DateFormat
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.databinding.ChViewNewChatButtonBinding
import com.dordavel.channel.plugin.android.store.SettingsStore
import io.channel.plugin.android.base.view.BaseView
import io.channel.plugin.android.enumerate.BindingLifecycle
import io.channel.plugin.android.extension.translate
import io.channel.plugin.android.model.color.ChatStartButtonColorSet
import io.channel.plugin.android.model.color.ColorSpec
import io.channel.plugin.android.selector.ColorSelector
import io.channel.plugin.android.util.DimenUtils
import io.channel.plugin.android.view.base.ChannelThemedView
import com.dordavel.channel.plugin.android.util.TimeUtils

internal class NewChatButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseView<ChViewNewChatButtonBinding>(context, attrs, defStyleAttr), ChatStartButtonPainter, ChannelThemedView {

    /**
     * Either Active, or out of operation with its own icon: Disabled, or NextOperationTime
     * carrying nextOperatingAt.
     */
    sealed interface State {
        object Active : State

        sealed class OutOfOperation(@DrawableRes val iconResId: Int) : State {
            object Disabled : OutOfOperation(R.drawable.ch_icon_chat_error)
            class NextOperationTime(val nextOperatingAt: Long) : OutOfOperation(R.drawable.ch_icon_breaktime)
        }

        companion object {
            /**
             * isActive wins over a time. create(true, t) gives Active whatever t is, create(false,
             * t) gives NextOperationTime(t), and create(false, null) gives Disabled.
             */
            fun create(isActive: Boolean, nextOperatingAt: Long?): State {
                return when {
                    isActive -> Active
                    nextOperatingAt != null -> OutOfOperation.NextOperationTime(nextOperatingAt)
                    else -> OutOfOperation.Disabled
                }
            }
        }
    }

    init {
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.NewChatButton,
            0,
            0
        ).apply {
            try {
                // The default is 15sp converted to pixels, and an attribute value is read in
                // pixels too, hence COMPLEX_UNIT_PX below.
                val textSize = getDimensionPixelSize(
                    R.styleable.NewChatButton_ch_ncb_textSize,
                    DimenUtils.spToPx(context, 15)
                )
                binding.chTextNewChatButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
                binding.chTextOutOfOperation.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())

                val horizontalPadding = getDimensionPixelSize(R.styleable.NewChatButton_ch_ncb_horizontalPadding, 0)
                val verticalPadding = getDimensionPixelSize(R.styleable.NewChatButton_ch_ncb_verticalPadding, 0)
                // Both variants get identical padding, and each side defaults to 0.
                binding.chLayoutChatStartButton.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
                binding.chButtonOutOfOperationButton.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)

                val borderRadius = getDimensionPixelSize(R.styleable.NewChatButton_ch_ncb_borderRadius, 0)
                binding.chCardChatStartButton.radius = borderRadius.toFloat()
                binding.chLayoutOutOfOperationButton.radius = borderRadius.toFloat()

                val textKey = getString(R.styleable.NewChatButton_ch_ncb_textKey)
                // textKey is null when the attribute is unset, and it is passed on as it is.
                binding.chTextNewChatButton.setTextKey(textKey)
            } finally {
                // finally makes sure the TypedArray is recycled even if reading or applying an
                // attribute throws.
                recycle()
            }
        }

        // The active variant shows until a caller sets another state.
        setState(State.Active)
    }

    override val bindingLifecycle: BindingLifecycle
        get() = BindingLifecycle.VIEW

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // In the layout editor, fixed colors are painted directly instead of binding
        // ColorSelector.
        if (isInEditMode) {
            binding.apply {
                chTextNewChatButton.setTextColor(ColorSpec.Argb(Color.parseColor("#FFABBFFA")))
                chImageNewChatButtonIcon.setTint(ColorSpec.Argb(Color.parseColor("#FFABBFFA")))
                chLayoutChatStartButton.background = GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT,
                    intArrayOf(this@NewChatButton.getThemedColor(ColorSpec.Semantic(R.color.ch_bgtxt_absolute_black_dark)), this@NewChatButton.getThemedColor(ColorSpec.Argb(Color.parseColor("#FFABBFFA"))))
                )
            }
        } else {
            // Runs on every attach. It subscribes to new-chat-button colors and hands each
            // delivered set to applyColorSet. bind receives this view, which reports
            // BindingLifecycle.VIEW.
            ColorSelector.bindNewChatButtonColor { colorSet ->
                applyColorSet(colorSet)
            }.bind(this@NewChatButton)
        }
    }

    fun setState(state: State) {
        // Exactly one variant is visible at a time, and GONE also removes the hidden one from
        // layout.
        if (state is State.Active) {
            binding.chCardChatStartButton.visibility = VISIBLE
            binding.chLayoutOutOfOperationButton.visibility = GONE
        } else if (state is State.OutOfOperation) {
            binding.chCardChatStartButton.visibility = GONE
            binding.chLayoutOutOfOperationButton.visibility = VISIBLE

            binding.chImageOutOfOperationIcon.setImageResource(state.iconResId)
            // This when over the sealed OutOfOperation class is exhaustive, so a new subtype needs
            // a branch here before it compiles.
            binding.chTextOutOfOperation.text = when (state) {
                is State.OutOfOperation.NextOperationTime -> {
                    // Formats the time using the stored language and the device's 12- or 24-hour
                    // setting.
                    TimeUtils.formatOperationTime(
                        context, SettingsStore.get().language.get(), DateFormat.is24HourFormat(context), state.nextOperatingAt
                    )
                }
                is State.OutOfOperation.Disabled -> {
                    "ch.response_status.out_of_office".translate(context)
                }
            }
        }
    }

    /**
     * The listener goes to both inner variants rather than to this container, so clicks reach it
     * in either state. Passing null clears it on both.
     */
    override fun setOnClickListener(onClickListener: OnClickListener?) {
        binding.chCardChatStartButton.setOnClickListener(onClickListener)
        binding.chButtonOutOfOperationButton.setOnClickListener(onClickListener)
    }

    override fun initBinding(): ChViewNewChatButtonBinding {
        return ChViewNewChatButtonBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /** Paints the button with the channel's colors: text and icon, and the left-to-right gradient. */
    override fun applyColorSet(colorSet: ChatStartButtonColorSet) {
        binding.apply {
            chTextNewChatButton.setTextColor(colorSet.textColor)
            chImageNewChatButtonIcon.setTint(colorSet.textColor)
            // Themed colors are resolved first, and each call builds a new GradientDrawable that
            // replaces the previous background.
            chLayoutChatStartButton.background = GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT,
                intArrayOf(
                    this@NewChatButton.getThemedColor(colorSet.backColor),
                    this@NewChatButton.getThemedColor(colorSet.gradientColor)
                )
            )
        }
    }
}
