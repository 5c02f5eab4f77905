/*
 * Shows a chat command being composed as a row of views in a flex layout: a name view, one chip
 * per parameter and an optional placeholder at the end. Callers push a CommandInputState through
 * setState. setState saves the input mode and command text for the current user chat, matches
 * child views to the state by tag, then pushes each chip's and the placeholder's state and focus.
 * Button, chip and placeholder actions leave only through chatCommandInputActionListener. Hiding
 * the view clears every child, so the next setState rebuilds them.
 */
package io.channel.plugin.android.feature.chat

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dordavel.channel.plugin.android.activity.chat.listener.view.ChatCommandInputActionListener
import com.dordavel.channel.plugin.android.databinding.ChPluginChatCommandInputBinding
import com.dordavel.channel.plugin.android.store.TypingTextSaveStore
import com.dordavel.channel.plugin.android.util.Utils
import io.channel.libs.blurview.RenderScriptBlur
import io.channel.plugin.android.base.view.BaseView
import io.channel.plugin.android.enumerate.BindingLifecycle
import io.channel.plugin.android.extension.getChildren
import io.channel.plugin.android.feature.chat.command.input.CommandChipView
import io.channel.plugin.android.feature.chat.command.input.CommandInputState
import io.channel.plugin.android.feature.chat.command.input.CommandNameView
import io.channel.plugin.android.feature.chat.command.input.CommandParamState
import io.channel.plugin.android.feature.chat.command.input.CommandParamStateType
import io.channel.plugin.android.feature.chat.command.input.CommandPlaceHolderView
import io.channel.plugin.android.feature.chat.enumerate.InputMode
import io.channel.plugin.android.model.SavedCommand
import io.channel.plugin.android.selector.ColorSelector
import unnamed.IdItem

internal class ChatCommandInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BaseView<ChPluginChatCommandInputBinding>(context, attrs) {

    /**
     * Zero until the first measure pass; setChipNameMaxWidth compares against it to skip repeated
     * updates.
     */
    private var chipNameMaxWidth: Int = 0

    /**
     * When null, setState still updates the views but saves nothing to TypingTextSaveStore.
     */
    var userChatId: String? = null

    override val bindingLifecycle: BindingLifecycle
        get() = BindingLifecycle.VIEW

    var chatCommandInputActionListener: ChatCommandInputActionListener? = null

    init {
        // The context is cast to Activity, so this view must be created with an Activity context.
        // The blur is taken from that activity's content root.
        binding.chLayoutChatInputBackground
            .setupWith((this.context as Activity).findViewById<ViewGroup>(android.R.id.content))
            .setBlurAlgorithm(RenderScriptBlur(this.context))
            .setBlurRadius(15f)
            .setBlurAutoUpdate(true)
            .setHasFixedTransformationMatrix(false)

        binding.chButtonChatCommandInputCancel.setOnClickListener(::onCancelButtonClick)
        binding.chButtonChatCommandInputExecute.setOnClickListener(::onExecuteButtonClick)

        // One color pair is applied to both the execute button and the progress layout that
        // replaces it, so the two look alike when they swap.
        ColorSelector.bindFormSubmitButtonColorSet(this.context) { (
            contentColor,
            backColor
        ) ->
            binding.chButtonChatCommandInputExecute.setBackColor(backColor)
            binding.chButtonChatCommandInputExecute.setContentColor(contentColor)
            binding.chProgressChatCommandInputExecute.setIndicatorColor(contentColor)
            binding.chProgressChatCommandInputExecuteLayout.setCardBackgroundColor(backColor)
        }.bind(this)
    }

    private fun onCancelButtonClick(view: View) {
        chatCommandInputActionListener?.onCommandModeCancel()
    }

    private fun onExecuteButtonClick(view: View) {
        chatCommandInputActionListener?.onCommandExecuteButtonClick()
    }

    override fun initBinding(): ChPluginChatCommandInputBinding {
        return ChPluginChatCommandInputBinding.inflate(
            LayoutInflater.from(context), this, true
        )
    }

    private fun refreshViewStates(state: CommandInputState) {
        // The name view is added once, and its text is set only when it is created. A later state
        // with another name changes nothing until the children are cleared by setVisibility.
        if (binding.chFlexLayoutChatCommandItems.getChildren().none { it.tag == "Name" }) {
            binding.chFlexLayoutChatCommandItems.addView(
                CommandNameView(context).apply {
                    setText(state.commandNameWithPrefix)
                    tag = "Name"
                }
            )
        }

        // These are the tags the state expects. For example, params a and b with a placeholder
        // give [Name, a, b, placeholder].
        val currentViewIds: MutableList<String?> = if (state.placeholderState != null) {
            (listOf("Name") + state.paramStates.map { it.param.id } + "placeholder").toMutableList()
        } else {
            (listOf("Name") + state.paramStates.map { it.param.id }).toMutableList()
        }
        val removeTargets = mutableListOf<View>()
        // After this loop, currentViewIds holds only the expected tags that have no view yet, and
        // removeTargets holds the views whose tag is not expected. For example, children Name, a,
        // c against [Name, a, b] remove c and leave [b].
        binding.chFlexLayoutChatCommandItems.getChildren().forEach { child ->
            if (child.tag in currentViewIds) {
                // Already shown: drop the id so that only ids without a view remain
                (currentViewIds as MutableCollection<Any?>).remove(child.tag)
            } else {
                removeTargets.add(child)
            }
        }

        // Remove stale views
        removeTargets.forEach {
            // Removal happens after the walk, so the child list does not change while it is being
            // iterated.
            binding.chFlexLayoutChatCommandItems.removeView(it)
        }

        // Add missing placeholder view
        if (currentViewIds.contains("placeholder")) {
            // The placeholder is appended, so it becomes the last child.
            val placeholder = state.toPlaceholderView()
            if (placeholder != null) {
                placeholder.onBackspacePressListener = {
                    chatCommandInputActionListener?.onPlaceholderBackPressed()
                }
                binding.chFlexLayoutChatCommandItems.addView(placeholder)
            }
        }

        // Add missing param views, before the placeholder if it is last
        state.paramStates
            .filter { currentViewIds.contains(it.param.id) }
            .forEach { paramState ->
                val added = paramState.toCommandParamView()
                // Kept views are never reordered. New chips go after the existing ones, just
                // before a trailing placeholder. For example, children Name, a, placeholder have a
                // count of 3, so the new chip goes at index 2.
                binding.chFlexLayoutChatCommandItems.addView(
                    added,
                    if (binding.chFlexLayoutChatCommandItems.getChildren()
                            .last().tag == "placeholder"
                    ) {
                        binding.chFlexLayoutChatCommandItems.getChildren().count() - 1
                    } else {
                        binding.chFlexLayoutChatCommandItems.getChildren().count()
                    }
                )
            }
    }

    private fun setChipNameMaxWidth(value: Int) {
        // Skips walking every chip on measure passes where the width is unchanged.
        if (this.chipNameMaxWidth == value) return
        this.chipNameMaxWidth = value
        binding.chFlexLayoutChatCommandItems.getChildren()
            .filterIsInstance<CommandChipView>()
            .forEach { comp ->
                comp.setChipNameMaxWidth(this.chipNameMaxWidth)
            }
    }

    /**
     * The chip's tag is the param id, which refreshViewStates and setState use to pair chips with
     * params. Edits are not stored here: onChipInputChanged sends the listener a copy of this
     * param state with the new input.
     */
    private fun CommandParamState.toCommandParamView(): CommandChipView {
        val componentElement = this
        return CommandChipView(context).apply {
            setChipNameMaxWidth(chipNameMaxWidth)
            onNextClick = {
                chatCommandInputActionListener?.onCommandNextClick()
            }
            onChipRemove = {
                chatCommandInputActionListener?.onChipRemoved(componentElement.param.id)
            }
            onChipFocused = {
                chatCommandInputActionListener?.onFocusedElementChange(
                    CommandInputState.FocusedElement.Param(componentElement.param.id)
                )
            }
            onChipInputChanged = { inputText ->
                chatCommandInputActionListener?.onChipStateChanged(
                    componentElement.copy(inputValue = inputText)
                )
            }
            tag = componentElement.param.id
        }
    }

    /**
     * Returns null when the state has no placeholderState, so nothing is added.
     */
    private fun CommandInputState.toPlaceholderView(): CommandPlaceHolderView? =
        if (this.placeholderState == null) {
            null
        } else {
            CommandPlaceHolderView(context).apply {
                onDoneClick = {
                    chatCommandInputActionListener?.onCommandNextClick()
                }
                onPlaceholderFocusedListener = {
                    chatCommandInputActionListener?.onFocusedElementChange(
                        CommandInputState.FocusedElement.Placeholder
                    )
                }
                tag = "placeholder"
            }
        }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The value is set before super.onMeasure, so chips measure with the new width. For
        // example, a width of 620 px with dpToPx(20f) at 40 gives (620 - 40) / 3 = 193.
        setChipNameMaxWidth((MeasureSpec.getSize(widthMeasureSpec) - Utils.dpToPx(20f).toInt()) / 3)
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    fun setState(state: CommandInputState) {
        // Records that this chat is in command mode and what its command reads as plain text, both
        // keyed by the chat id through upsert.
        userChatId?.run {
            TypingTextSaveStore.get().savedInputModes.upsert(IdItem(this, InputMode.Command))
            TypingTextSaveStore.get().savedCommands.upsert(
                IdItem(
                    this,
                    SavedCommand(
                        id = state.command.id,
                        plainText = state.asPlainText().toString()
                    )
                )
            )
        }

        // The views must match the state before the chip and placeholder states below are applied.
        refreshViewStates(state)

        binding.chButtonChatCommandInputExecute.let {
            // The execute button and the progress layout are shown in turn by isProcessing, never
            // both at once.
            it.visibility = if (!state.isProcessing) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }

        binding.chProgressChatCommandInputExecuteLayout.let {
            it.visibility = if (state.isProcessing) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }

        val focusedParameter = state.focusedParameter
        // The layout is not empty here, because refreshViewStates always keeps the name view. This
        // tag equals a param id only when no placeholder is present, so just the last chip is
        // marked as last.
        val placeholderId = binding.chFlexLayoutChatCommandItems.getChildren().last().tag

        binding.chFlexLayoutChatCommandItems.getChildren()
            .filterIsInstance<CommandChipView>()
            .forEach { commandChip ->
                val input = state.paramStates.first { it.param.id == commandChip.tag }
                // Focus is decided by comparing the whole param state with state.focusedParameter.
                val isInputFocused = focusedParameter == input
                commandChip
                    .setState(
                        CommandChipView.State(
                            name = input.param.name ?: "",
                            inputValue = input.inputValue,
                            selection = input.selection,
                            isFocused = isInputFocused,
                            isError = input.commandParamStateType is CommandParamStateType.Error,
                            isLastElement = placeholderId == input.param.id
                        )
                    )

                if (isInputFocused) {
                    commandChip.requestChipFocus()
                }
            }
        binding
            .chFlexLayoutChatCommandItems
            .getChildren()
            .filterIsInstance<CommandPlaceHolderView>()
            .firstOrNull()
            ?.also { placeholderView ->
                state.placeholderState?.let {
                    // The placeholder keeps its old state when the new state has no
                    // placeholderState.
                    placeholderView.setState(it)
                }
                if (state.focusedElement == CommandInputState.FocusedElement.Placeholder) {
                    placeholderView.requestPlaceholderFocus()
                }
            }
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        // Once hidden, the view has no children, so the next setState rebuilds the name view, the
        // chips and the placeholder. The name text is refreshed at that point too.
        if (visibility != View.VISIBLE) {
            binding.chFlexLayoutChatCommandItems.removeAllViews()
        }
    }
}
