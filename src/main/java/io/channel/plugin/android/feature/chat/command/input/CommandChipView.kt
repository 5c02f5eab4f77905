/*
 * Renders one command chip: a fixed name label followed by an editable value field whose colour,
 * text, selection and keyboard action all come from the State passed to setState. What the user
 * does in the field is reported through the four callbacks (focus, removal, text change,
 * next/done), so a host is expected to update its own state and call setState again. Tapping the
 * chip or calling requestChipFocus enters edit mode, which focuses the field and opens the
 * keyboard. Losing focus drops the field's minimum width back to zero.
 */
package io.channel.plugin.android.feature.chat.command.input

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.databinding.ChViewChatCommandChipBinding
import com.dordavel.channel.plugin.android.util.Utils
import com.dordavel.channel.plugin.android.util.io.Keyboard
import io.channel.plugin.android.base.view.BaseView
import io.channel.plugin.android.model.color.ColorSpec
import unnamed.TextRange

internal class CommandChipView(context: Context) :
    BaseView<ChViewChatCommandChipBinding>(context) {

    /**
     * Full visual snapshot for one chip; a selection equal to TextRange.DEFAULT means the current
     * cursor is left untouched.
     */
    data class State(
        val name: String,
        val inputValue: String,
        val selection: TextRange,
        val isFocused: Boolean,
        val isError: Boolean,
        val isLastElement: Boolean,
    )

    var onChipFocused: (() -> Unit)? = null
    var onChipRemove: (() -> Unit)? = null
    var onChipInputChanged: ((String) -> Unit)? = null
    var onNextClick: (() -> Unit)? = null

    override fun initBinding(): ChViewChatCommandChipBinding {
        return ChViewChatCommandChipBinding.inflate(LayoutInflater.from(context), this, true)
    }

    init {
        with(binding) {
            root.setOnClickListener {
                setEditMode(true)
            }

            chEditChatCommandChipValue.setRawInputType(InputType.TYPE_CLASS_TEXT)

            chEditChatCommandChipValue.addTextChangedListener(object : TextWatcher {
                // Records whether the 4dp start margin is already applied, so it is set once when
                // text first appears rather than on every keystroke; clearing the field resets it.
                var existMargin: Boolean = false

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun afterTextChanged(s: Editable?) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Also fires for text set programmatically in setState, so a host update that
                    // changes the value is reported back through this callback.
                    this@CommandChipView.onChipInputChanged?.invoke(s.toString())
                    val params = chEditChatCommandChipValue.layoutParams as LinearLayout.LayoutParams
                    // Keep a gap after the chip name only while the input has text
                    when {
                        !binding.chEditChatCommandChipValue.text.isNullOrEmpty() && !existMargin -> {
                            existMargin = true
                            params.marginStart = Utils.dpToPx(context, 4f).toInt()
                        }
                        binding.chEditChatCommandChipValue.text.isNullOrEmpty() -> {
                            existMargin = false
                            params.marginStart = 0
                        }
                    }
                    chEditChatCommandChipValue.layoutParams = params
                }
            })

            // Backspace on an empty input removes the chip
            chEditChatCommandChipValue.setOnKeyListener { _, keyCode, event ->
                when {
                    // Checking only ACTION_DOWN keeps the matching key-up from removing the chip a
                    // second time; with text present it returns false so the normal delete still
                    // happens.
                    binding.chEditChatCommandChipValue.text.isNullOrEmpty() &&
                        event.action == KeyEvent.ACTION_DOWN &&
                        keyCode == KeyEvent.KEYCODE_DEL-> {
                        this@CommandChipView.onChipRemove?.invoke()
                        return@setOnKeyListener true
                    }
                    else -> return@setOnKeyListener false
                }
            }
        }
    }


    private fun setEditMode(editMode: Boolean) {
        if (!editMode) {
            this.binding.chEditChatCommandChipValue.minimumWidth = 0
            return
        }
        // The field gets a 2dp minimum width while editing, and this is reset to zero when focus
        // is lost.
        this.binding.chEditChatCommandChipValue.minimumWidth = Utils.dpToPx(this.context, 2f).toInt()
        this.binding.chEditChatCommandChipValue.requestFocus()
        // Posting defers opening the keyboard until the pending focus request has been handled on
        // the UI thread.
        this.binding.chEditChatCommandChipValue.post {
            Keyboard.open(this@CommandChipView.context, this@CommandChipView.binding.chEditChatCommandChipValue)
        }
    }

    fun requestChipFocus() {
        setEditMode(true)
    }

    fun setChipNameMaxWidth(maxWidth: Int) {
        this.binding.chTextChatCommandChipName.maxWidth = maxWidth
    }

    fun setState(state: State) = with(binding) {
        // Error takes priority over focus: isError=true with isFocused=true still gives the orange
        // background.
        val bgColor = when {
            state.isError -> R.color.ch_bgtxt_orange_lighter
            state.isFocused -> R.color.ch_bgtxt_blue_lighter
            else -> R.color.ch_bg_black_lighter
        }
        chLayoutChatCommandChip.setCardBackgroundColor(ColorSpec.Semantic(bgColor))

        chTextChatCommandChipName.text = state.name

        // Skipping setText when the text already matches avoids re-firing onChipInputChanged and
        // resetting the cursor on every state update.
        if (state.inputValue != binding.chEditChatCommandChipValue.text?.toString()) {
            chEditChatCommandChipValue.setText(state.inputValue)
        }
        if (state.selection != TextRange.DEFAULT) {
            chEditChatCommandChipValue.setSelection(state.selection.start, state.selection.end)
        }

        // Replaced on each setState, so the listener sees the latest isFocused; onChipFocused
        // fires only when the view gains focus while the state still says unfocused.
        chEditChatCommandChipValue.setOnFocusChangeListener { _, hasFocus ->
            when {
                hasFocus -> {
                    if (state.isFocused.not()) {
                        this@CommandChipView.onChipFocused?.invoke()
                    }
                }
                else -> {
                    setEditMode(false)
                }
            }
        }

        // Only the last chip shows Done; every other chip shows Next.
        chEditChatCommandChipValue.imeOptions = when {
            state.isLastElement -> EditorInfo.IME_ACTION_DONE
            else -> EditorInfo.IME_ACTION_NEXT
        }

        // Next and Done both call onNextClick and return true to consume the action; any other
        // action returns false so default handling applies.
        chEditChatCommandChipValue.setOnEditorActionListener { _, actionId, _ ->
            when(actionId) {
                EditorInfo.IME_ACTION_NEXT ->
                    this@CommandChipView.onNextClick?.invoke()
                EditorInfo.IME_ACTION_DONE ->
                    this@CommandChipView.onNextClick?.invoke()
                else ->
                    return@setOnEditorActionListener false
            }
            true
        }
    }
}
