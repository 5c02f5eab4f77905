/*
 * Click handler for the menu of MyPageActivity: the kind fixed at construction picks which screen
 * to open, and each branch logs analytics first, then starts the target activity with the activity
 * itself as the Context. Kind 0 opens the order list, 1 the user info screen, 2 the transaction
 * list, and every other value the payment-method screen, whose Intent comes from
 * PaymentInfoIntents.newIntent instead of being built inline.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import pribedor.carrot.activity.MyPageActivity;
import pribedor.carrot.activity.OrderListActivity;
import pribedor.carrot.activity.PaymentInfoActivity;
import pribedor.carrot.activity.TxListActivity;
import pribedor.carrot.activity.UserInfoActivity;

public final class MyPageMenuClickListener implements View.OnClickListener {
    /**
     * Used both as the Context each Intent is built from and as the caller of startActivity.
     */
    public final MyPageActivity activity;
    // Selects which menu entry this listener opens.
    public final int kind;

    public MyPageMenuClickListener(MyPageActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Context localContext;
        // Only 0, 1 and 2 have their own branches; any other kind, negative values included, falls
        // to the payment-method branch.
        switch (kind) {
            case 0: {
                localContext = activity;
                int defaultValue = MyPageActivity.DEFAULT_VALUE;
                Analytics.logEvent("ordered_list_menu_btn_click");
                Analytics.logAction("주문내역 열기", "주문내역 버튼");

                int none = OrderListActivity.NONE;

                Intent intent = new Intent(localContext, OrderListActivity.class);
                intent.addFlags(604241920);
                localContext.startActivity(intent);
                break;
            }
            case 1: {
                localContext = activity;
                int defaultValue = MyPageActivity.DEFAULT_VALUE;
                Analytics.logEvent("mypage_btn_click");
                Analytics.logAction("사용자정보 열기", "사용자정보 버튼");
                // Fails with an exception if the activity reference is null, before any Intent is
                // built.
                Intrinsics.checkNotNullParameter(localContext, "context");

                Intent intent = new Intent(localContext, UserInfoActivity.class);
                intent.addFlags(262144);
                localContext.startActivity(intent);
                break;
            }
            case 2: {
                localContext = activity;
                int defaultValue = MyPageActivity.DEFAULT_VALUE;
                // Unlike the other branches, this one records only the action pair and no named
                // event.
                Analytics.logAction("정산리스트 열기", "정산버튼");
                Intrinsics.checkNotNullParameter(localContext, "context");

                Intent intent = new Intent(localContext, TxListActivity.class);
                intent.addFlags(262144);
                localContext.startActivity(intent);
                break;
            }
            default: {
                localContext = activity;
                int defaultValue = MyPageActivity.DEFAULT_VALUE;
                Analytics.logEvent("payment_method_menu_btn_click");
                Analytics.logAction("결제수단 열기", "결제수단 버튼");

                ArrayList monthItems = PaymentInfoActivity.monthItems;

                localContext.startActivity(PaymentInfoIntents.newIntent(localContext));
            }
        }
    }
}
