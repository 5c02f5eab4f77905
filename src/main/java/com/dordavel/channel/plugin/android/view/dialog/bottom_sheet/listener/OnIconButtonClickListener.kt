/*
 * A single-method listener, so Kotlin callers can pass a lambda.
 */
package com.dordavel.channel.plugin.android.view.dialog.bottom_sheet.listener

/** Told when the icon button of a bottom sheet row is clicked. */
fun interface OnIconButtonClickListener {
    fun onButtonClick()
}
