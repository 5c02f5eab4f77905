/*
 * Hosts at most one bubble popup and one full-screen popup, building each on its first show and
 * reusing it after that. showPopup may ring an alarm, then picks a path by Type, and each path
 * hides the other view before showing its own. Both views pass clicks to the listener from
 * setListener, so that must be called before any show. The close button clears the stored popup
 * message, records the close and hides both views. An appearance change drops both views, so the
 * next show builds new ones.
 */
package io.channel.plugin.android.presentation.feature.popup.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup

import com.dordavel.channel.plugin.android.action.UserAction
import com.dordavel.channel.plugin.android.global.Api
import com.dordavel.channel.plugin.android.global.PrefSupervisor
import com.dordavel.channel.plugin.android.store.PopupStore
import com.dordavel.channel.plugin.android.util.AlarmCenter
import com.dordavel.channel.plugin.android.view.listener.OnPopupClickListener

import io.channel.plugin.android.model.enumerate.AlertLevel
import io.channel.plugin.android.model.etc.PopupMessage
import io.channel.plugin.android.open.model.Appearance
import io.channel.plugin.android.open.option.BubbleOption
import io.channel.plugin.android.presentation.common.message.model.MessageContentItem
import io.channel.plugin.android.view.base.ChFrameLayout

internal class PopupContainerView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : ChFrameLayout(context, attrs, defStyleAttr) {

  /**
   * Null until the first bubble show, and again after an appearance change.
   */
  private var bubblePopupView: BubblePopupView? = null

  private var fullScreenPopupView: FullScreenPopupView? = null

  /**
   * Starts null, so the first appearance update always clears the views.
   */
  private var latestAppearance: Appearance? = null

  /**
   * Showing a popup before setListener throws, because wiring a new view reads this.
   */
  private lateinit var listener: OnPopupClickListener

  private fun closePopup(chatId: String, alertLevel: AlertLevel?) {
    PopupStore.get().popupMessage.set(null)
    UserAction.closePopUp()
    // The read call is skipped only for Alert; any other level, including null, sends it.
    if (alertLevel != AlertLevel.Alert) {
      Api.read2(chatId).call()
    }
    hidePopup()
  }

  private fun showBubblePopup(item: MessageContentItem, option: BubbleOption) {
    fullScreenPopupView?.hide()

    val popupView = bubblePopupView ?: BubblePopupView(context).also { popupView ->
      popupView.setOnPopupClickListener(listener::onPopupClick)
      popupView.setOnActionButtonClickListener(listener::onActionButtonClick)
      popupView.setOnPopupCloseButtonClickListener(::closePopup)
      bubblePopupView = popupView
      addView(
        popupView,
        ViewGroup.LayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.WRAP_CONTENT
        )
      )
    }

    popupView.show(item)
    // Runs on every show, so a reused view follows the latest option.
    popupView.setPopupPosition(option)
  }

  private fun showFullScreenPopup(item: MessageContentItem) {
    bubblePopupView?.hide()

    val popupView = fullScreenPopupView ?: FullScreenPopupView(context).also { popupView ->
      popupView.setOnPopupClickListener(listener::onPopupClick)
      popupView.setOnActionButtonClickListener(listener::onActionButtonClick)
      popupView.setOnPopupCloseButtonClickListener(::closePopup)
      fullScreenPopupView = popupView
      // Uses default layout params, unlike the bubble's full width and content height.
      addView(popupView)
    }

    popupView.show(item)
  }

  fun hidePopup() {
    bubblePopupView?.hide()
    fullScreenPopupView?.hide()
  }

  fun setListener(listener: OnPopupClickListener) {
    this.listener = listener
  }

  fun showPopup(popupMessage: PopupMessage, type: Type) {
    // The alarm needs both the preference and the message's flag; the popup shows either way.
    if (PrefSupervisor.isEnabledPopupAlarm(context) &&
      popupMessage.shouldRingAlarm
    ) {
      AlarmCenter.alarm(context, 3_000L)
    }
    when (type) {
      is Type.Bubble -> showBubblePopup(popupMessage.item, type.bubbleOption)
      Type.Full -> showFullScreenPopup(popupMessage.item)
    }
  }

  fun updatePopupViewsByAppearance(appearance: Appearance) {
    // An equal appearance keeps the current views as they are.
    if (latestAppearance != appearance) {
      latestAppearance = appearance
      removeAllViews()
      bubblePopupView = null
      fullScreenPopupView = null
    }
  }

  sealed class Type {
    /**
     * Only Bubble carries placement data; Full needs none, so it is a singleton.
     */
    data class Bubble(val bubbleOption: BubbleOption) : Type()
    object Full : Type()
  }
}
