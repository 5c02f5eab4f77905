/*
 * Runs the chat text composer: a blurred background, attach, send and command buttons that follow
 * the field's emptiness, typing start/stop events over the socket, and per-chat draft saving.
 * Every text change goes through one watcher, which updates the buttons, notifies listeners and,
 * once a chat id is known, sends typing events and saves the draft. initUserChat must run before
 * typing events or drafts are handled, and it takes effect only once. Detaching cancels the
 * pending stop timer and sends a stop right away.
 */
package io.channel.plugin.android.feature.chat

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import com.dordavel.channel.plugin.android.activity.chat.listener.TypingListener
import com.dordavel.channel.plugin.android.activity.chat.listener.view.ChatInputStateChangedListener
import com.dordavel.channel.plugin.android.activity.chat.listener.view.ChatTextInputActionListener
import com.dordavel.channel.plugin.android.databinding.ChPluginChatTextInputBinding
import com.dordavel.channel.plugin.android.model.etc.Typing
import com.dordavel.channel.plugin.android.store.TypingTextSaveStore
import com.dordavel.channel.plugin.android.util.io.Keyboard
import com.dordavel.channel.plugin.android.util.lang.StringUtils
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

import io.channel.libs.blurview.RenderScriptBlur
import io.channel.plugin.android.base.view.BaseView
import io.channel.plugin.android.enumerate.BindingLifecycle
import io.channel.plugin.android.feature.chat.enumerate.InputMode
import io.channel.plugin.android.selector.ColorSelector
import io.channel.plugin.android.socket.SocketManager

import java.util.concurrent.TimeUnit

import unnamed.IdItem

internal class ChatTextInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
): BaseView<ChPluginChatTextInputBinding>(context, attrs) {
    override val bindingLifecycle = BindingLifecycle.VIEW

    private var userChatId: String? = null
    private var commandButtonAvailable: Boolean = false

    var typingListener: TypingListener? = null
    private var typingSubscription: Subscription? = null
    var chatInputStateChangedListener: ChatInputStateChangedListener? = null
    var chatInteractionActionListener: ChatTextInputActionListener? = null

    init {
        with(binding) {
            // The context is cast to Activity, so this view has to be built with an Activity
            // context. The blur samples the activity's content root and redraws automatically.
            chLayoutChatInputBackground
                .setupWith((context as Activity).findViewById(android.R.id.content))
                .setBlurAlgorithm(RenderScriptBlur(context))
                .setBlurRadius(15f)
                .setBlurAutoUpdate(true)
                .setHasFixedTransformationMatrix(false)
            chButtonChatInputAttach.setOnClickListener {
                chatInteractionActionListener?.onAttachmentButtonClick()
            }
            chButtonChatInputSend.setOnClickListener {
                // If nothing is left after stripEnd, nothing is sent, but the field is still
                // cleared. Clearing it runs the watcher, which sends a typing stop and saves an
                // empty draft.
                val text = StringUtils.stripEnd(chEditChatInput.getString(), null)
                if(!TextUtils.isEmpty(text)) {
                    chatInteractionActionListener?.onSendClick(text)
                }
                chEditChatInput.setText("")
            }
            ColorSelector.bindFormSubmitButtonColorSet(context) { (contentColor, backColor) ->
                chButtonChatInputSend.setBackColor(backColor)
                chButtonChatInputSend.setContentColor(contentColor)
            }.bind(this@ChatTextInputView)

            chEditChatInput.setWatchedTextChangedListener { text ->
                val isEmpty = TextUtils.isEmpty(StringUtils.stripEnd(text, null))
                with(chButtonChatInputAttach) { visibility = if(isEmpty) View.VISIBLE else View.GONE }
                with(chButtonChatInputSend) { visibility = if(!isEmpty) View.VISIBLE else View.GONE }
                with(chButtonChatInputCommand) {
                    // This checks the raw field, not the stripped text. For example, with only a
                    // space typed, attach stays visible while send and command are hidden.
                    visibility = if(chEditChatInput.isEmpty() && commandButtonAvailable) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                }

                typingListener?.onTypingStateChange(!TextUtils.isEmpty(text))

                userChatId?.let {
                    // Each change cancels the pending timer, so the stop is sent 15 seconds after
                    // the last keystroke. For example, changes at t=0 and t=10 send two starts and
                    // one stop at t=25.
                    removeTypingSubscription()
                    if (!TextUtils.isEmpty(text)) {
                        SocketManager.get().typing(Typing.create("start", it))
                        // Sends a stop event when no further input arrives within 15 seconds
                        typingSubscription = Observable.timer(15L, TimeUnit.SECONDS)
                            .onBackpressureBuffer()
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe {
                                SocketManager.get().typing(Typing.create("stop", userChatId))
                            }
                    } else {
                        SocketManager.get().typing(Typing.create("stop", it))
                    }
                    // Drafts are saved only while the view is actually shown, so changes made
                    // while it is hidden leave the stored draft untouched.
                    if(isShown) {
                        TypingTextSaveStore.get().savedInputModes.upsert(IdItem(it, InputMode.Text))
                        TypingTextSaveStore.get().savedTexts.upsert(IdItem(it, text))
                    }
                }
                chatInputStateChangedListener?.onChatInputStateChanged(text)
            }

            chButtonChatInputCommand.setOnClickListener {
                binding.chEditChatInput.text?.let {
                    // This inserts "/" at the start of the text. The button is normally shown only
                    // when the field is empty, so the usual result is just "/".
                    it.replace(0, 0, "/")
                }
            }
        }
    }

    /**
     * Only a subscription that is still active gets unsubscribed and cleared. An already finished
     * one stays in the field until the next change replaces it.
     */
    private fun removeTypingSubscription() {
        typingSubscription?.takeUnless {
            it.isUnsubscribed
        }?.run {
            unsubscribe()
            typingSubscription = null
        }
    }

    fun closeKeyboard() {
        Keyboard.close(context, binding.chEditChatInput)
    }

    /**
     * Later calls are ignored, even with a different id. A saved draft is restored only into an
     * empty field. Setting that text runs the watcher, which sends a typing start and saves the
     * draft again.
     */
    fun initUserChat(userChatId: String?) {
        if(this.userChatId == null) {
            this.userChatId = userChatId
            if(binding.chEditChatInput.isEmpty()) {
                TypingTextSaveStore.get().savedTexts.get(userChatId)?.value?.let {
                    binding.chEditChatInput.setText(it)
                }
            }
        }
    }

    /**
     * Sends the stop right away instead of waiting for the timer, so the other side never keeps a
     * typing state for this view after it leaves the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeTypingSubscription()
        userChatId?.let {
            SocketManager.get().typing(Typing.create("stop", it))
        }
    }

    fun requestTextInputFocus() {
        with(binding.chEditChatInput) {
            requestFocus()
            // Opening the keyboard is posted so that it runs after the focus request has been
            // handled.
            post { Keyboard.open(this@ChatTextInputView.context, binding.chEditChatInput) }
        }
    }

    /**
     * The watcher only fires on text changes, so the command button's visibility is worked out
     * here as well when availability changes.
     */
    fun setCommandButtonAvailable(available: Boolean) {
        commandButtonAvailable = available
        with(binding.chButtonChatInputCommand) {
            visibility = if (binding.chEditChatInput.isEmpty() && available) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    fun setHintTextKey(hintTextKey: String?) {
        binding.chEditChatInput.setHintTextKey(hintTextKey)
    }

    fun setText(text: String) {
        binding.chEditChatInput.setText(text)
        // Puts the cursor after the last character.
        binding.chEditChatInput.setSelection(text.length)
    }

    override fun initBinding() = ChPluginChatTextInputBinding.inflate(
        LayoutInflater.from(context),
        this, true
    )
}
