package io.channel.plugin.android.feature.chat.command.input

/** What the placeholder after a command's parameters tells the user. */
enum class CommandPlaceholderType {
    /** Required parameters are still to be added. */
    ExistRequired,

    /** Optional parameters may still be added. */
    ExistParameter,

    /** The command takes no parameters: it runs with the button. */
    ExecuteDirectly,
}
