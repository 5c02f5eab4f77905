/*
 * Robolectric tests of the order detail screen's cancel, partial cancel and reorder actions
 * against the inherited REST stub and its seed orders 3001 and 3003. The screen loads and posts
 * without blocking the test, so every step goes through waitFor, which alternates real sleeps with
 * advancing the main looper until a condition holds. The helpers open the screen for an order id,
 * read the laid-out line names, press a dialog button by its label, and ask the stub directly for
 * an order's state. waitFor and started are also used by OrderListActivityTest.
 */
package pribedor.carrot.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.BooleanSupplier;

import pribedor.carrot.ServedAppTest;
import pribedor.carrot.persist.model.Cart;
import pribedor.carrot.production.R;
import unnamed.AppContext;
import unnamed.CartItemWrite;
import unnamed.CartService;

/** Order detail jobs: cancel, partial cancel and reorder of a seed order, and a cancel the server refuses. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailActivityTest extends ServedAppTest {

    /**
     * Runs at most 300 rounds of a 20 ms real sleep plus 100 ms of main-looper time, about 6
     * seconds of wall time in all. It returns without error on timeout, so callers make their
     * assertion afterwards.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    static Intent started(Activity activity) throws InterruptedException {
        // The one-element array lets the lambda keep the intent it polled, since a lambda cannot
        // assign a local variable. Each poll consumes one started intent, and null is returned if
        // none appears in time.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The server's own view of the order (another device's cancel goes through here too). */
    private static String serverOrder(String method, String path) throws Exception {
        // HttpURLConnection allows both GET and POST. For status 400 or above the error stream is
        // read, so a refusal comes back as its body instead of as an exception.
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:18080/v1/order/" + path).openConnection();
        c.setRequestMethod(method);
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static OrderDetailActivity open(long orderId) throws InterruptedException {
        OrderDetailActivity activity = Robolectric.buildActivity(OrderDetailActivity.class,
                OrderDetailActivity.createIntent(ApplicationProvider.getApplicationContext(), orderId)).setup().get();
        // content is set once the order has loaded, so each test begins with the order on screen.
        waitFor(() -> activity.presenter.content != null);
        return activity;
    }

    /** The shown order lines' names; lays the list out first. */
    private static List<String> lines(OrderDetailActivity activity) {
        RecyclerView list = activity.presenter.binding.recyclerView;
        // A layout 4000 pixels tall leaves room for every line to be bound as a child. Children
        // without the name view are skipped.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.order_detail_line_name);
            if (name != null) names.add(name.getText().toString());
        }
        return names;
    }

    /** Presses the confirm dialog's button labelled label. */
    private static void press(int label) {
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        // Each action button whose text equals the label's string is clicked. Buttons the dialog
        // does not have come back null and are skipped.
        for (DialogAction which : DialogAction.values()) {
            TextView button = (TextView) dialog.getActionButton(which);
            if (button != null && button.getText().toString().equals(dialog.getContext().getString(label))) button.performClick();
        }
    }

    @Test
    public void cancelsTheOrderAndGoesBackToTheReloadingList() throws Exception {
        OrderDetailActivity activity = open(3003);
        activity.presenter.binding.cancelButton.performClick();
        press(R.string.order_cancel);
        Intent list = started(activity);
        assertEquals(OrderListActivity.class.getName(), list.getComponent().getClassName());
        // The list is started with the o.l.u.n extra set to true, and the stub now reports the
        // order as CANCELED.
        assertTrue(list.getBooleanExtra("o.l.u.n", false));
        assertTrue(serverOrder("GET", "3003").contains("\"status\":\"CANCELED\""));
    }

    @Test
    public void cancelsOneLineAndShowsTheRest() throws Exception {
        OrderDetailActivity activity = open(3003);
        List<String> shown = lines(activity);
        assertEquals(Arrays.asList("Onion 5kg", "Pork belly 1kg", "Green onion 1kg"), shown);
        RecyclerView list = activity.presenter.binding.recyclerView;
        // After the cancel button in child 1 is clicked, only Pork belly 1kg and Green onion 1kg
        // remain, so Onion 5kg is the line removed.
        list.getChildAt(1).findViewById(R.id.order_detail_line_cancel_btn).performClick();
        waitFor(() -> lines(activity).size() == 2);
        assertEquals(Arrays.asList("Pork belly 1kg", "Green onion 1kg"), lines(activity));
    }

    @Test
    public void reorderFillsTheCartAndOpensTheMainScreen() throws Exception {
        CartService cart = (CartService) AppContext.instance.application.serviceLocator.cartServiceProvider.get();
        // The cart starts with product 105, so the reorder is seen to replace the cart: afterwards
        // only products 101 and 104 from order 3001 are left.
        new CartItemWrite(cart, 105L, 1000L, 2, 0).run();
        OrderDetailActivity activity = open(3001);
        activity.presenter.binding.reorderButton.performClick();
        press(R.string.do_reorder);
        Intent main = started(activity);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(main.getBooleanExtra("cvr", false));
        Map<Long, Integer> amounts = new TreeMap<>();
        for (Cart line : cart.loadCart().values()) amounts.put(line.getProductId(), line.getAmount());
        // TreeMap orders the ids so the string form is stable: order 3001 gives 20 of product 101
        // and 3 of product 104.
        assertEquals("{101=20, 104=3}", amounts.toString());
    }

    @Test
    public void aCancelTheServerRefusesShowsTheCancelError() throws Exception {
        OrderDetailActivity activity = open(3003);
        // The order is cancelled through the stub first, so the app's own cancel is refused.
        serverOrder("POST", "3003/cancel"); // canceled elsewhere meanwhile
        activity.presenter.binding.cancelButton.performClick();
        press(R.string.order_cancel);
        String title = activity.getString(R.string.order_cancel_error_title_default);
        Dialog[] shown = new Dialog[1];
        // Waits until the latest dialog is showing with the default cancel-error title. The
        // server's reason must then appear in the description, and no screen may have been
        // started.
        waitFor(() -> (shown[0] = ShadowDialog.getLatestDialog()) != null && shown[0].isShowing()
                && title.equals(((TextView) shown[0].findViewById(R.id.dialog_title)).getText().toString()));
        assertTrue(((TextView) shown[0].findViewById(R.id.dialog_desc)).getText().toString().contains("can no longer be canceled"));
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }
}
