/*
 * Dialog buttons, each carrying the translation key of its label.
 */
package com.dordavel.channel.plugin.android.enumerate

/** A ready-made dialog button: its translation key; it only closes the dialog. */
enum class ButtonType(val textKey: String) {
    CANCEL("ch.common.cancel"),
}
