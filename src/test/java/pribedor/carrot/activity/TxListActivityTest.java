/*
 * Opens TxListActivity against the ServedAppTest server and reads the transaction rows back as
 * text, together with each amount's colour. pump lets the loading thread run, drains the main
 * looper and lays out the list, and rows() collects the shown rows. Each test polls up to 100
 * times and then tears the controller down. The second test stops the server first to check the
 * failure path.
 */
package pribedor.carrot.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pribedor.carrot.ServedAppTest;
import pribedor.carrot.production.R;

/** The transaction list job: the screen shows the company's transactions served by the REST server. */
@RunWith(RobolectricTestRunner.class)
public class TxListActivityTest extends ServedAppTest {

    private static void pump(RecyclerView list) throws InterruptedException {
        Thread.sleep(50);
        // idle() runs only tasks that are already due and does not move the clock forward.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    /** Each shown row as "summary delta", and the delta colours by delta text. */
    private static List<String> rows(RecyclerView list, Map<String, Integer> colours) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView summary = list.getChildAt(i).findViewById(R.id.tx_list_item_summery);
            TextView delta = list.getChildAt(i).findViewById(R.id.tx_list_item_balance_delta);
            if (summary != null) {
                rows.add(summary.getText() + " " + delta.getText());
                colours.put(delta.getText().toString(), delta.getCurrentTextColor());
            }
        }
        return rows;
    }

    @Test
    public void showsTheSeedsTransactions() throws Exception {
        ActivityController<TxListActivity> controller = Robolectric.buildActivity(TxListActivity.class).setup();
        RecyclerView list = controller.get().findViewById(R.id.recycler_view);
        Map<String, Integer> colours = new HashMap<>();
        // Polls for up to about five seconds until four rows are shown.
        for (int i = 0; i < 100 && rows(list, colours).size() < 4; i++) pump(list);
        // newest first; reason labels for entries without an order, the order's first item otherwise
        assertEquals(Arrays.asList("Carrot 1kg 외 1건 -100,000", "계좌이체 +150,000",
                "Carrot 1kg 외 1건 -119,000", "예치금 +300,000"), rows(list, colours));
        // The incoming amount must be drawn in 0xFFFF7A00 and the outgoing amount in 0xFF1E2A4A.
        assertEquals(0xFFFF7A00, (int) colours.get("+150,000"));
        assertEquals(0xFF1E2A4A, (int) colours.get("-119,000"));
        // The status view is hidden when rows load; the failure test expects it to be visible.
        assertEquals(View.GONE, controller.get().findViewById(R.id.status_view).getVisibility());
        controller.pause().stop().destroy();
    }

    @Test
    public void serverDownShowsTheNetworkMessageAndTheEmptyView() throws Exception {
        // The server is stopped before the activity is built, so the very first load fails.
        server.stop();
        ActivityController<TxListActivity> controller = Robolectric.buildActivity(TxListActivity.class).setup();
        RecyclerView list = controller.get().findViewById(R.id.recycler_view);
        // Waits for any dialog, then requires its description to be the io-exception message.
        for (int i = 0; i < 100 && ShadowDialog.getLatestDialog() == null; i++) pump(list);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        TextView desc = dialog.findViewById(R.id.dialog_desc);
        assertEquals(controller.get().getString(R.string.error_message_io_exception), desc.getText().toString());
        assertEquals(View.VISIBLE, controller.get().findViewById(R.id.status_view).getVisibility());
        assertEquals(0, list.getChildCount());
        controller.pause().stop().destroy();
    }
}
