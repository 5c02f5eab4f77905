/*
 * Builds the slash-command suggestion list for text typed into the chat input. The appCommands
 * property holds the available commands sorted by name, and getOverlayState turns the current text
 * into an overlay state listing the matching commands, or null when there is nothing to show.
 */
package io.channel.plugin.android.feature.chat.command.overlay.command_list

import io.channel.plugin.android.extension.keywordFilterWithFieldSorting
import io.channel.plugin.android.feature.chat.overlay.CommandOverlayState
import io.channel.plugin.android.feature.chat.overlay.OverlayState

internal class CommandOverlayPlugin {
    var appCommands: List<AppCommand> = listOf()
        set(value) {
            // Each assignment is stored sorted by command name, so later filtering starts from
            // that order.
            field = value.sortedBy { it.command.name }
        }

    fun getOverlayState(text: CharSequence): OverlayState? {
        if (appCommands.isEmpty()) return null
        if (text.startsWith('/').not()) return null

        // Keyword is the text after the slash up to the first space, e.g. "/rem me" gives "rem".
        val keyword = text.run { if (startsWith("/")) subSequence(1, text.length) else subSequence(0, text.length) }.split(" ").first()
        // A bare "/" lists every command, built-in apps first because false sorts before true,
        // then by app title and command name.
        if (keyword.isEmpty()) return CommandOverlayState(appCommands.sortedWith(compareBy({ !it.app.isBuiltIn }, { it.app.title }, { it.command.name })).map { it.command })

        val commandMatches = appCommands.keywordFilterWithFieldSorting(keyword) { it.command.name.orEmpty() }
        // Remaining commands whose parameter names match the keyword, ordered by their best-ranked parameter
        val paramMatches = appCommands.minus(commandMatches.toSet())
            .flatMap { it.command.paramDefinitions.orEmpty() }
            .keywordFilterWithFieldSorting(keyword) { it.name.orEmpty() }
            .map { it.id }
            .let { paramDefinitionIds ->
                with(appCommands.minus(commandMatches.toSet()).filter { it.command.paramDefinitions.orEmpty().any { it.id in paramDefinitionIds } }) {
                    // Position of this command's best-ranked matching parameter in the ranked id
                    // list. With ranked ids [p3, p1], a command holding p1 gets 1 and sorts after
                    // one holding p3.
                    fun AppCommand.minIndex(): Int? = command.paramDefinitions
                        ?.filter { it.id in paramDefinitionIds }
                        ?.minOf { paramDefinitionIds.indexOf(it.id) }
                    sortedWith(compareBy { it.minIndex() })
                }
            }

        // Name matches come before parameter matches, and no matches at all yields null, so no
        // overlay is shown.
        return (commandMatches + paramMatches)
            .map { it.command }
            .ifEmpty { null }
            ?.let { CommandOverlayState(it) }
    }
}
