/*
 * Acts as one click listener for many unrelated buttons across the app and the embedded messenger
 * screens. The constructor fixes a kind and an untyped payload. onClick switches on the kind and
 * casts the payload to the type that branch expects, so a kind paired with the wrong payload type
 * fails with ClassCastException only when the button is tapped. Most branches forward to a method
 * on the payload. Others log analytics, send a broadcast, start an activity, show a confirm dialog
 * or launch a coroutine. Any kind outside 0 to 28 reaches the default branch.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.TextView;

import com.facebook.login.widget.ToolTipPopup;
import com.dordavel.channel.plugin.android.ChannelIO;
import com.dordavel.channel.plugin.android.action.UserAction;
import com.dordavel.channel.plugin.android.activity.base.navigation.GlobalNavigation;
import com.dordavel.channel.plugin.android.activity.chat.view.viewholder.HostMessageTextView;
import com.dordavel.channel.plugin.android.model.entity.Contact;
import com.dordavel.channel.plugin.android.util.IntentUtils;
import com.dordavel.channel.plugin.android.view.media_thumbnail.MediaThumbnailView;
import com.dordavel.channel.plugin.android.view.toggle.ChToggleView;

import io.channel.plugin.android.feature.chat.view.ManagerProfileBottomSheet;
import io.channel.plugin.android.feature.chat.view.TranslationView;
import io.channel.plugin.android.feature.follow_up_contact_settings.FollowUpContactSettingsActivity;
import io.channel.plugin.android.feature.lounge.screens.home.view.appmessenger.IntegrationAppButton;
import io.channel.plugin.android.feature.lounge.screens.home.view.notifications.UnreadNotificationCardsView;
import io.channel.plugin.android.feature.lounge.screens.home.view.notifications.UnreadNotificationRootView;

import java.util.ArrayList;

import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import pribedor.carrot.activity.MainActivity;
import pribedor.carrot.activity.MostOrderedProductsActivity;
import pribedor.carrot.activity.PaymentInfoActivity;
import pribedor.carrot.activity.SearchActivity;
import pribedor.carrot.activity.TxListActivity;
import pribedor.carrot.activity.UserInfoActivity;
import pribedor.carrot.activity.WelcomeSalesBillPdfActivity;
import pribedor.carrot.production.R;

public final class ViewClickHandler implements View.OnClickListener {
    /**
     * Selects the branch in onClick; only the values 0 to 28 have their own case.
     */
    public final int kind;
    /**
     * Its runtime type must match the type that the chosen kind's branch casts it to.
     */
    public final Object payload;

    public ViewClickHandler(int kind, Object payload) {
        super();
        this.kind = kind;
        this.payload = payload;
    }

    @Override  // android.view.View$OnClickListener
    public final void onClick(View v) {
        switch(this.kind) {
        // Kinds 0, 1, 6, 8, 24, 27 and 28 only pass the clicked View to a handler on the payload.
        case 0: {
            ((GlobalNavigation)this.payload).onButtonClick(v);
            return;
        }
        case 1: {
            ((HostMessageTextView)this.payload).onTextClick(v);
            return;
        }
        case 2: {
            // The item and listener are read at click time.
            IntegrationAppButton button = (IntegrationAppButton)this.payload;
            Contact item = button.getItem();
            // A button with no item bound ignores the tap.
            if(item != null) {
                item.doAction(button.getListener());
            }
            return;
        }
        case 3: {
            // The lounge's error close button: the payload is the lounge activity.
            ((Activity)this.payload).finish();
            return;
        }
        case 4: {
            MainActivity activity = (MainActivity)this.payload;
            String[] permissions = MainActivity.CAMERA_PERMISSIONS;
            activity.getClass();
            // Logs the same analytics action and sends the same open-messenger broadcast as kind
            // 18, with the MainActivity's stateRegistry as the target.
            Analytics.logAction("채팅상담 클릭", "채널톡링크");
            Broadcaster.send(activity.stateRegistry, "pribedor.carrot.application.NOTIFICATION_CHANNELIO_OPEN_MESSENGER");
            return;
        }
        case 5: {
            // The order button is made unclickable before the cart-confirm request is posted, so
            // further taps do nothing until other code turns it back on; this branch does not.
            SearchPresenter presenter = (SearchPresenter)this.payload;
            ((CartFooterBinding)presenter.binding).orderButton.setClickable(false);
            Analytics.logEvent("cart_btn_click");
            Analytics.logAction("장바구니 수량 조회 요청", "주문하기 버튼");
            presenter.dispatcher.post(ActivityRequestType.REQUEST_CART_CONFIRM_VIEW);
            return;
        }
        case 6: {
            ((ManagerProfileBottomSheet)this.payload).onCloseClick(v);
            return;
        }
        case 7: {
            ((ClickDelegate)this.payload).perform();
            throw null;
        }
        case 8: {
            ((MediaThumbnailView)this.payload).onThumbnailClick(v);
            return;
        }
        // Kinds 9 and 19 both empty an input field by setting its text to the empty string.
        case 9: {
            int defaultValue = MostOrderedProductsActivity.DEFAULT_VALUE;
            ((InputScreen)this.payload).inputField.setText("");
            return;
        }
        case 10: {
            OrderCancelItem item = (OrderCancelItem)this.payload;
            OrderBasket basket = item.basket;
            basket.getClass();
            // Logs the delete tap, then asks for confirmation before any cancel request runs.
            Analytics.logEvent("ordered_list_detail_delete_btn_click");
            // Confirming runs OrderRequestRunnable kind 4 on the basket; going back runs Command2 kind 23.
            DialogHelper.showConfirmDialog(R.string.dialog_order_cancel_confirm_title, R.string.dialog_order_cancel_confirm_desc, new Command2(23), new OrderRequestRunnable(basket, 4), R.string.go_back, R.string.order_cancel, R.drawable.ic_order_cancel_orange);
            return;
        }
        case 11: {
            ReorderItem item = (ReorderItem)this.payload;
            OrderBasket basket = item.basket;
            basket.getClass();
            // Here OrderRequestRunnable kind 3 is the confirm action and Command2 kind 22 the cancel, the
            // opposite order from case 10.
            DialogHelper.showConfirmDialog(R.string.dialog_reorder_confirm_title, R.string.dialog_reorder_confirm_desc, new OrderRequestRunnable(basket, 3), new Command2(22), R.string.do_reorder, R.string.cancel, R.drawable.ic_reorder);
            return;
        }
        case 12: {
            ((ClickCallback)this.payload).onClicked();
            return;
        }
        case 13: {
            PasswordToggleDelegate delegate = (PasswordToggleDelegate)this.payload;
            TextView textField = delegate.textField;
            // With no text field bound, the tap does nothing.
            if(textField != null) {
                // The cursor position is read before the swap and restored after it, because
                // replacing the transformation method can move the selection. getSelectionEnd
                // returns -1 when there is no selection, and the check below skips that case.
                int selectionEnd = textField.getSelectionEnd();
                TextView currentField = delegate.textField;
                // A field that does not mask its text now gets the password method. A masked field
                // gets null, which shows the text plainly.
                if(currentField == null || !(currentField.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                    delegate.textField.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                else {
                    delegate.textField.setTransformationMethod(null);
                }
                if(selectionEnd >= 0) {
                    delegate.textField.setSelection(selectionEnd);
                }

                // Runs after the change so that it sees the new masking state.
                delegate.refreshState();
            }

            return;
        }
        case 14: {
            ArrayList monthItems = PaymentInfoActivity.monthItems;
            Analytics.logAction("결제수단 저장", "결제 정보 저장 버튼");
            // The view model is fetched once, and the coroutine captures that same instance.
            PaymentInfoViewModel paymentInfoViewModel = ((PaymentInfoActivity)this.payload).getViewModel();
            // Submits on the view model's scope, as the screen's own apply button does.
            BuildersKt.launch(ViewModelKt.getViewModelScope(paymentInfoViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> new PaymentSubmitCoroutine(paymentInfoViewModel).invoke(continuation));
            return;
        }
        // Kinds 15, 16 and 23 dismiss the payload, which is a fragment, a dialog or a tooltip
        // popup.
        case 15: {
            ((PdfPreviewFragment)this.payload).dismiss();
            return;
        }
        case 16: {
            ((InfoDialog)this.payload).dismiss();
            return;
        }
        case 17: {
            ParentViewHolder holder = (ParentViewHolder)this.payload;
            SearchViewModel viewModel = holder.host.getViewModel();
            // Clear-all of the recent searches: null removes every keyword and reloads the list.
            viewModel.removeRecentKeyword(null);
            return;
        }
        case 18: {
            SearchActivity searchActivity = (SearchActivity)this.payload;
            Analytics.logAction("채팅상담 클릭", "채널톡링크");
            Broadcaster.send(searchActivity.stateRegistry, "pribedor.carrot.application.NOTIFICATION_CHANNELIO_OPEN_MESSENGER");
            return;
        }
        case 19: {
            ((InputBarHolder)this.payload).inputField.setText("");
            return;
        }
        case 20: {
            // The header's edit button opens the follow-up contact settings.
            // The payload is the settings header view; only its context is needed.
            IntentUtils.setNextActivity(((View)this.payload).getContext(), FollowUpContactSettingsActivity.class).startActivity();
            return;
        }
        case 21: {
            // "No" in the unsubscribe confirmation: the toggle goes back quietly (not a user change).
            ((ChToggleView)this.payload).setChecked(false, false);
            return;
        }
        case 22: {
            // "Yes" in the unsubscribe confirmation: the payload is the user field to set.
            UserAction.updateField((String)this.payload, true);
            return;
        }
        case 23: {
            ((ToolTipPopup)this.payload).dismiss();
            return;
        }
        case 24: {
            ((TranslationView)this.payload).onToggleClick(v);
            return;
        }
        case 25: {
            // Logs the logo tap and scrolls the list back to its first item.
            Analytics.logAction("로고클릭", "네비게이션바 로고");
            ((CtiLayoutBinding)this.payload).recyclerView.scrollToPosition(0);
            return;
        }
        case 26: {
            TxListActivity txListActivity = (TxListActivity)this.payload;
            Context context = (Context)txListActivity;
            // A null payload would throw here, before startActivity is reached.
            Intrinsics.checkNotNullParameter(context, "context");
            context.startActivity(new Intent(context, WelcomeSalesBillPdfActivity.class));
            return;
        }
        case 27: {
            ((UnreadNotificationCardsView)this.payload).onStackClick(v);
            return;
        }
        case 28: {
            ((UnreadNotificationRootView)this.payload).onCloseClick(v);
            return;
        }
        default: {
            // Any kind not listed above ends here, with the payload treated as a
            // UserInfoFooterHolder.
            UserInfoFooterHolder holder = (UserInfoFooterHolder)this.payload;
            UserInfoActivity activity = holder.activity;
            activity.getClass();
            // The messenger opens only once ChannelIO is both initialized and booted; otherwise
            // the tap does nothing.
            if(ChannelIO.isInitialized() && ChannelIO.isBooted()) {
                ChannelIO.showMessenger(activity);
            }

            return;
        }
        }
    }
}
