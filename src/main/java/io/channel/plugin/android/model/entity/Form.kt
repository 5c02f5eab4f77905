package io.channel.plugin.android.model.entity

/** A form a bot asks the user to fill in a message: its questions and whether it was sent. */
data class Form(
    val inputs: List<FormInput> = emptyList(),
    val submitted: Boolean = false,
)

/** One question of a form: its label and the answer given, if any. */
data class FormInput(
    val label: String? = null,
    val value: Any? = null,
)
