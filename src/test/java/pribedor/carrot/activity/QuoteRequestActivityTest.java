/*
 * Checks the quote request screen against the local test server. The test first launches the app
 * so the main screen stores the company, posts one order over HTTP, and then opens
 * QuoteRequestActivity. It polls through OrderDetailActivityTest.waitFor until the list shows two
 * rows, and reads each row back as text through rows().
 */
package pribedor.carrot.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static pribedor.carrot.activity.OrderDetailActivityTest.waitFor;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import pribedor.carrot.ServedAppTest;
import pribedor.carrot.StartApp;
import pribedor.carrot.production.R;

/** The quote request screen shows the company's orders waiting for a quote or quoted, from the server. */
@RunWith(RobolectricTestRunner.class)
public class QuoteRequestActivityTest extends ServedAppTest {

    /**
     * Lays the list out at a fixed 1080x1920 size so the RecyclerView creates its child views,
     * then joins each child's status, description and ordered-at texts with single spaces. Only
     * laid-out children are read, so rows below the screen height are not returned.
     */
    private static List<String> rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.add(((TextView) row.findViewById(R.id.basket_status_btn_text)).getText() + " "
                    + ((TextView) row.findViewById(R.id.basket_status_item_desc)).getText() + " "
                    + ((TextView) row.findViewById(R.id.basket_status_item_ordered_at_text)).getText());
        }
        return rows;
    }

    @Test
    public void showsTheCompanysRequestedAndPricedOrders() throws Exception {
        StartApp.launch(); // the main screen stores the signed-in user's company
        // Port 18080 must be the one the shared server listens on. The order is posted before the
        // screen is built so the server already holds it when the list loads.
        HttpURLConnection order = (HttpURLConnection) new URL("http://127.0.0.1:18080/v1/order").openConnection();
        order.setRequestMethod("POST");
        order.setDoOutput(true);
        try (OutputStream out = order.getOutputStream()) {
            out.write("{\"requests\":[{\"id\":101,\"amount\":5}]}".getBytes(StandardCharsets.UTF_8));
        }
        // A response other than 200 fails the test here, before any screen is opened.
        assertEquals(200, order.getResponseCode());

        QuoteRequestActivity activity = Robolectric.buildActivity(QuoteRequestActivity.class).setup().get();
        // The list is reached through the activity's view binding, cast to the generated binding
        // type.
        RecyclerView list = ((unnamed.QuoteRequestBinding) activity.viewBinder.binding).quoteList;
        waitFor(() -> rows(list).size() == 2);
        List<String> shown = rows(list);
        assertEquals(2, shown.size());
        // The first row is compared only up to its description, leaving its ordered-at text
        // unchecked. The second row is compared whole, including its price.
        assertTrue(shown.toString(), shown.get(0).startsWith("견적 요청 Carrot 1kg "));
        assertEquals("견적 완료 Onion 5kg 외 2건 82,500원", shown.get(1));
    }
}
