/*
 * Renders a card of contact buttons for integrated messengers. A few contacts are shown inline,
 * and a "more" button opens a bottom sheet with the full list. The lambda overload wraps its three
 * callbacks in one OnIntegrationClickListener and delegates to the listener overload. That
 * overload rebuilds the card on every call. The same listener object is handed to every inline
 * button and to the dialog, so both routes report clicks the same way.
 */
package io.channel.plugin.android.feature.lounge.screens.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import com.dordavel.channel.plugin.android.activity.lounge.view.app_messenger.LoungeAppButtonView
import com.dordavel.channel.plugin.android.activity.lounge.view.app_messenger.OnIntegrationClickListener
import com.dordavel.channel.plugin.android.databinding.ChViewIntegratedMessengerCardBinding
import com.dordavel.channel.plugin.android.model.entity.Contact

import io.channel.plugin.android.base.view.BaseView
import io.channel.plugin.android.feature.lounge.screens.home.view.appmessenger.AppMessengerBottomSheetDialog

internal class IntegratedMessengersCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BaseView<ChViewIntegratedMessengerCardBinding>(context, attrs, defStyleAttr) {

    override fun initBinding(): ChViewIntegratedMessengerCardBinding {
        return ChViewIntegratedMessengerCardBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setContacts(
        contacts: List<Contact>,
        onLinkClickListener: (link: String?) -> Unit,
        onCallClickListener: (link: String) -> Unit,
        onMessengerClickListener: (messengerName: String) -> Unit
    ) {
        // Each callback is forwarded unchanged; onCallClick passes its number argument to the call
        // lambda, whose parameter is named link.
        setContacts(
            contacts,
            object: OnIntegrationClickListener {
                override fun onLinkClick(link: String?) {
                    onLinkClickListener.invoke(link)
                }

                override fun onCallClick(number: String) {
                    onCallClickListener.invoke(number)
                }

                override fun onMessengerClick(name: String) {
                    onMessengerClickListener.invoke(name)
                }
            }
        )
    }

    @Suppress("MagicNumber")
    fun setContacts(
        contacts: List<Contact>,
        contactClickListener: OnIntegrationClickListener,
    ) {
        // Clearing first makes each call replace the buttons from the previous call instead of
        // appending to them.
        binding.chLayoutIntegratedMessengersContainer.removeAllViews()

        // Worked cases: 5 contacts give 2 buttons, 4 give 2, 3 give 3, and an empty list gives
        // none.
        val targetCount = when {
            // 3초과이면 2개만 보여주고 더 보기 버튼 활성화
            contacts.size > 3 -> 2
            // 3이하 일때는 모두 보여줌
            else -> contacts.size
        }

        // take keeps list order, so the inline buttons are always the first targetCount contacts.
        val contactViews: List<LoungeAppButtonView> =
            contacts.take(targetCount)
                .map { item ->
                    LoungeAppButtonView(
                        context = context,
                        item = item,
                        contactClickListener = contactClickListener
                    )
                }
        contactViews.forEach { view ->
            binding.chLayoutIntegratedMessengersContainer.addView(view)
        }

        val moreButtonView = binding.chButtonIntegratedMessengersMore
        // This uses the same size > 3 threshold as targetCount, so the button is visible exactly
        // when some contacts are left out of the inline row.
        when {
            // 3초과이면 2개만 보여주고 더 보기 버튼 활성화
            contacts.size > 3 -> {
                moreButtonView.visibility = View.VISIBLE
            }
            // 3이하 일때는 모두 보여줌
            else -> {
                moreButtonView.visibility = View.GONE
            }
        }

        // The click listener is installed even when the button is gone, and it replaces the one
        // from an earlier call. The dialog receives the whole contacts list from this call,
        // including the contacts already shown inline.
        binding.chButtonIntegratedMessengersMore.setOnClickListener {
            AppMessengerBottomSheetDialog(
                context = context,
                listener = contactClickListener,
                items = contacts
            ).show()
        }
    }
}
