/*
 * Typeface.create applies the style within the current typeface's family. A null current typeface
 * falls back to the default family.
 */
package io.channel.plugin.android.extension

import android.graphics.Typeface
import android.widget.TextView

/** Turns the text's bold style on or off, keeping the current typeface family. */
fun TextView.setBold(bold: Boolean) {
    setTypeface(Typeface.create(typeface, if (bold) Typeface.BOLD else Typeface.NORMAL))
}
