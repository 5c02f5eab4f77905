/*
 * A placeholder input that never keeps typed text: each non-empty edit is cleared at once and
 * reported through a PublishSubject, whose throttled subscription shows a localized toast with an
 * icon. Focus gain, a backspace key-down and the IME Done action are passed to optional callbacks
 * the owner sets, and nothing is reported while they are null. setState swaps the hint among three
 * localized resource keys, one per CommandPlaceholderType. The toast subscription is tied to this
 * view through bind.
 */
package io.channel.plugin.android.feature.chat.command.input

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.databinding.ChViewChatCommandPlaceholderBinding
import com.dordavel.channel.plugin.android.util.ResUtils
import rx.subjects.PublishSubject
import io.channel.plugin.android.base.view.BaseView
import io.channel.plugin.android.extension.bind
import io.channel.plugin.android.model.color.ColorSpec
import io.channel.plugin.android.view.toast.Toast
import java.util.concurrent.TimeUnit

internal class CommandPlaceHolderView(context: Context) : BaseView<ChViewChatCommandPlaceholderBinding>(context) {

    var onBackspacePressListener: (() -> Unit)? = null
    var onDoneClick: (() -> Unit)? = null
    var onPlaceholderFocusedListener: (() -> Unit)? = null

    override fun initBinding() = ChViewChatCommandPlaceholderBinding.inflate(LayoutInflater.from(context), this, true)

    private val subject: PublishSubject<Unit> = PublishSubject.create()

    init {
        binding.chEditCommandPlaceholder.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // no-op
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // no-op
            }

            override fun afterTextChanged(p0: Editable?) {
                // Clearing the text below re-enters this callback with empty text; this guard
                // stops that second pass from clearing again or emitting a second event.
                if (p0.isNullOrEmpty()) return
                binding.chEditCommandPlaceholder.setText("")
                subject.onNext(Unit)
            }
        })

        binding.chEditCommandPlaceholder.setOnFocusChangeListener { p0, p1 ->
            if (p1) {
                onPlaceholderFocusedListener?.invoke()
            }
        }

        // Only the key-down of delete is consumed, so each press calls the listener once rather
        // than on both down and up; other keys pass through unhandled.
        binding.chEditCommandPlaceholder.setOnKeyListener { view, i, keyEvent ->
            if (keyEvent.action == KeyEvent.ACTION_DOWN && i == KeyEvent.KEYCODE_DEL) {
                onBackspacePressListener?.invoke()
                true
            } else {
                false
            }
        }

        binding.chEditCommandPlaceholder.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                onDoneClick?.invoke()
                true
            } else false
        }

        // throttleFirst lets the first attempt through and drops the rest for 3000 ms: attempts at
        // 0 s, 1 s and 3.2 s show toasts at 0 s and 3.2 s only.
        subject.throttleFirst(3000, TimeUnit.MILLISECONDS).subscribe {
            Toast.show(
                context,
                ResUtils.getString(context, "ch.command_input.toast.typing_attempt"),
                Toast.Image(
                    R.drawable.ch_icon_arrow_hook_left_up,
                    ColorSpec.Semantic(R.color.ch_bgtxt_absolute_white_light)
                )
            )
        }.bind(this)
    }

    fun requestPlaceholderFocus() {
        binding.chEditCommandPlaceholder.requestFocus()
    }

    fun setState(state: CommandPlaceholderType) {
        binding.chEditCommandPlaceholder.hint = ResUtils.getString(
            context,
            when (state) {
                CommandPlaceholderType.ExistRequired -> "ch.command_input.placeholder.add_required_parameters"
                CommandPlaceholderType.ExistParameter -> "ch.command_input.placeholder.add_optional_parameters"
                CommandPlaceholderType.ExecuteDirectly -> "ch.command_input.placeholder.execute_with_button"
            }
        )
    }
}
