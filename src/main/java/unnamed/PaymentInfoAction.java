/*
 * Renders values from payment-info flows into PaymentInfoActivity, with mode choosing which value
 * type is expected and how it is handled. Mode 0 takes the whole UI state. It toggles the loading
 * dialog, shows or hides the registered card row, and shows any error before clearing it in the
 * view model. Modes 1 and 2 set or clear input-field errors, mode 3 alerts on a payment input
 * error, mode 4 toggles the waiting dialog, and any other mode handles a save result. Each branch
 * returns Unit without suspending.
 */
package unnamed;

import android.content.Context;

import co.ab180.airbridge.Airbridge;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

import java.util.ArrayList;

import pribedor.carrot.activity.PaymentInfoActivity;
import pribedor.carrot.production.R;

public final class PaymentInfoAction implements FlowCollector<Object> {
   /**
    * Fixed at construction. It decides which branch of emit runs, so it must match the flow this
    * collector is attached to.
    */
   public final int mode;
   public final PaymentInfoActivity activity;

   public PaymentInfoAction(PaymentInfoActivity activity, int mode) {
      this.mode = mode;
      this.activity = activity;
   }

   @Override
   public final Object emit(Object value, Continuation<? super Unit> continuation) {
      PaymentInfoActivity activity = this.activity;
      Unit unit = Unit.INSTANCE;
      ArrayList monthItems = PaymentInfoActivity.monthItems;
      // Each case casts value to the type its flow emits: UI state, Boolean, input error or error
      // info. Attaching a collector to the wrong flow fails with ClassCastException.
      switch(this.mode) {
      case 0:
         PaymentInfoUiState state = (PaymentInfoUiState)value;
         if(state.isLoading) {
            ((DialogHelper)activity.lazyValue.getValue()).showProgressDialog(R.string.label_for_loading_info, -1, null).dialog.show();
         } else {
            ((DialogHelper)activity.lazyValue.getValue()).dismissDialog();
         }

         String cardName = state.cardName;
         String cardNumber = state.cardNumber;
         // The card row shows only when both strings are non-empty, so a name with an empty number
         // hides it. Here 0 is View.VISIBLE and 8 is View.GONE.
         if(cardName.length() > 0 && cardNumber.length() > 0) {
            activity.getBinding().registeredCardLayout.setVisibility(0);
            String cardText = activity.getString(R.string.payment_info_registered_card_text_2, cardName, cardNumber);
            activity.getBinding().registeredCardText.setText(cardText);
         } else {
            activity.getBinding().registeredCardLayout.setVisibility(8);
         }

         ErrorInfo error = state.error;
         if(error != null) {
            String closeLabel = activity.getString(R.string.close);
            Intrinsics.checkNotNullExpressionValue(closeLabel, "getString(...)");
            DialogHelper.showAlertDialog(activity, null, error.message, null, false, -1, closeLabel);
            // Clearing the error after showing it keeps the same alert from appearing again when a
            // later state still carries that error.
            PaymentInfoViewModel viewModel = activity.getViewModel();

            // Clear the shown error from the UI state
            MutableStateFlow stateFlow;
            Object current;
            // Read, copy, then compareAndSet. If another writer replaced the state between
            // getValue and compareAndSet, the loop retries on the newer value. Only the error is
            // nulled, so concurrent loading or card changes survive.
            do {
               stateFlow = viewModel.uiState;
            } while(!stateFlow.compareAndSet(current = stateFlow.getValue(), ((PaymentInfoUiState)current).copy(((PaymentInfoUiState)current).isLoading, ((PaymentInfoUiState)current).cardName, ((PaymentInfoUiState)current).cardNumber, null)));
         }

         return unit;
      case 1:
         boolean invalidPassword = ((Boolean)value).booleanValue();
         if(invalidPassword) {
            activity.getBinding().passwordInput.setError(activity.getString(R.string.payment_info_valid_password_needed_2_digit));
         } else {
            activity.getBinding().passwordInput.setError(null);
         }

         return unit;
      case 2:
         boolean invalidNumber = ((Boolean)value).booleanValue();
         if(invalidNumber) {
            activity.getBinding().birthNumberInput.setError(activity.getString(R.string.payment_info_valid_birth_or_register_number_length));
         } else {
            activity.getBinding().birthNumberInput.setError(null);
         }

         return unit;
      case 3:
         Number messageRes = ((PaymentInputError)value).messageRes;
         // A null resource id means there is nothing to report, so no alert is shown.
         if(messageRes != null) {
            int resId = messageRes.intValue();
            Command2 command = new Command2(19);
            Context context = this.activity;
            DialogHelper.showAlertDialog(context, null, context.getString(resId), command, false, -1, null);
         }

         return unit;
      case 4:
         boolean waiting = ((Boolean)value).booleanValue();
         if(waiting) {
            ((DialogHelper)activity.lazyValue.getValue()).showProgressDialog(R.string.message_for_waiting_dialog, -1, null);
         } else {
            ((DialogHelper)activity.lazyValue.getValue()).dismissDialog();
         }

         return unit;
      default:
         ErrorInfo result = (ErrorInfo)value;
         long code = result.code;
         Context context = this.activity;
         // A nonzero code is a failed save and only shows the returned message. Zero is success,
         // which records analytics events and a user property before the confirmation.
         if(code != 0L) {
            String closeLabel = context.getString(R.string.close);
            Intrinsics.checkNotNullExpressionValue(closeLabel, "getString(...)");
            DialogHelper.showAlertDialog(context, null, result.message, null, false, -1, closeLabel);
         } else {
            Analytics.trackEvent(context, "add_payment_info");
            Boolean saved = Boolean.TRUE;
            Analytics.setUserProperties(context, kotlin.collections.MapsKt.mapOf(new kotlin.Pair("payment_saved", saved)));
            Airbridge.trackEvent("airbridge.addPaymentInfo");
            Analytics.logEvent("payment_method_submit_success");
            // Handed to the confirmation alert as its action, so finishing the activity is tied to
            // that dialog.
            Runnable runnable = activity::finishAfterTransition;
            DialogHelper.showAlertDialog(context, null, context.getString(R.string.label_for_saved_payment_info), runnable, false, -1, null);
         }

         return unit;
      }
   }
}
