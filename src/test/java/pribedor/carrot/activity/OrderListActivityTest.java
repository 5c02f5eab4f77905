/*
 * Robolectric tests of the order list. One walks from the main screen's my-page icon through
 * MyPageActivity and OrderListActivity into a row's OrderDetailActivity, building each screen from
 * the intent the previous one started. The other stops the stub before the list loads and waits
 * for the error view. It reuses waitFor and started from OrderDetailActivityTest, so each step
 * polls the main looper instead of assuming a load has finished.
 */
package pribedor.carrot.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static pribedor.carrot.activity.OrderDetailActivityTest.started;
import static pribedor.carrot.activity.OrderDetailActivityTest.waitFor;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import pribedor.carrot.ServedAppTest;
import pribedor.carrot.StartApp;
import pribedor.carrot.production.R;

/** My page → order list → order detail, and the list's error view when the server is down. */
@RunWith(RobolectricTestRunner.class)
public class OrderListActivityTest extends ServedAppTest {

    /** Each shown row as "status desc"; lays the list out first. */
    private static List<String> rows(RecyclerView list) {
        // Measures and lays out the list at 1080 by 1920 on every call, so rows loaded since the
        // last call become children. Each row is read as its status label, a space, then its
        // description.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.add(((TextView) row.findViewById(R.id.basket_status_btn_text)).getText() + " "
                    + ((TextView) row.findViewById(R.id.basket_status_item_desc)).getText());
        }
        return rows;
    }

    @Test
    public void myPageOpensTheOrderListWhoseRowOpensTheOrder() throws Exception {
        Activity main = StartApp.launch();
        main.findViewById(R.id.imv_my_page).performClick();
        Intent myPage = started(main);
        assertEquals(MyPageActivity.class.getName(), myPage.getComponent().getClassName());
        MyPageActivity page = Robolectric.buildActivity(MyPageActivity.class, myPage).setup().get();
        page.findViewById(R.id.my_page_order_list).performClick();
        Intent orders = started(page);
        OrderListActivity list = Robolectric.buildActivity(OrderListActivity.class, orders).setup().get();
        RecyclerView view = list.presenter.binding.orderList;
        waitFor(() -> rows(view).size() == 3);
        // The three seed orders appear in this order, and the first row is order 3003, whose
        // detail the click opens with the id in the b.i extra.
        assertEquals(Arrays.asList("견적 완료 Onion 5kg 외 2건", "주문 확정 Carrot 1kg 외 1건", "배송 완료 Carrot 1kg 외 1건"), rows(view));
        view.getChildAt(0).performClick();
        Intent detail = started(list);
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(3003L, detail.getLongExtra("b.i", -1));
    }

    @Test
    public void showsTheErrorViewWhenTheServerIsDown() throws Exception {
        server.stop();
        // Built with no intent against the stopped server; the error text is only checked to be
        // non-empty.
        OrderListActivity list = Robolectric.buildActivity(OrderListActivity.class).setup().get();
        waitFor(() -> list.presenter.binding.errorView.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, list.presenter.binding.errorView.getVisibility());
        assertTrue(list.presenter.binding.errorText.getText().length() > 0);
    }
}
