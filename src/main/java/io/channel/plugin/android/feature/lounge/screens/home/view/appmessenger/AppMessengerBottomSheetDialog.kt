/*
 * A bottom sheet dialog that shows a list of contacts in a LoungeIntegrationView and closes itself
 * through a single button. All of the wiring happens in init, and a null item list is shown as an
 * empty one.
 */
package io.channel.plugin.android.feature.lounge.screens.home.view.appmessenger

import android.content.Context
import android.view.LayoutInflater
import com.dordavel.channel.plugin.android.activity.lounge.view.app_messenger.OnIntegrationClickListener
import com.dordavel.channel.plugin.android.databinding.ChDialogBottomSheetAppMessengerBinding
import com.dordavel.channel.plugin.android.model.entity.Contact
import com.dordavel.channel.plugin.android.view.dialog.bottom_sheet.BaseBottomSheetDialog

internal class AppMessengerBottomSheetDialog(
    context: Context,
    listener: OnIntegrationClickListener?,
    items: List<Contact>?,
) : BaseBottomSheetDialog(context) {
    private val binding = ChDialogBottomSheetAppMessengerBinding.inflate(LayoutInflater.from(context))

    init {
        addContentView(binding.root)
        binding
            .chViewDialogAppMessengerIntegration
            .apply {
                // The listener must be set before appMessengers, because the view passes it to
                // each button only when it builds the buttons.
                itemClickListener = listener
                appMessengers = items ?: emptyList()
            }
        binding
            .chButtonDialogAppMessenger
            .setOnClickListener { cancel() }
    }
}
