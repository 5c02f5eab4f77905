/*
 * Robolectric tests of the cart flow. They find list rows by their shown text and work the amount
 * spinner and the add, remove and payment buttons. Each test launches the main screen and empties
 * the app's CartService first, so cart contents from earlier tests cannot leak in. openCart() is
 * the shared setup: it adds three units of product 101 and builds CartConfirmActivity from the
 * intent the cart icon started. The tests then check both the screen and CartService, and they
 * read or replace the inherited REST stub to change what the order endpoint accepts.
 */
package pribedor.carrot.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import pribedor.carrot.ServedAppTest;
import pribedor.carrot.StartApp;
import pribedor.carrot.production.R;
import pribedor.carrot.stub.RestServer;
import unnamed.AppContext;
import unnamed.CartService;

/** Cart and order: add and change from the main screen's list, price options, the cart confirm screen and ordering. */
@RunWith(RobolectricTestRunner.class)
public class CartTest extends ServedAppTest {
    private Activity main;

    @Before
    public void start() throws Exception {
        main = StartApp.launch();
        cart().clearCart();
    }

    private static CartService cart() {
        // This is the same CartService instance the app uses, reached through the application's
        // service locator, so assertions see what the screens wrote.
        return (CartService) AppContext.instance.application.serviceLocator.cartServiceProvider.get();
    }

    /** The shown row (a list's child) holding the text. */
    private static View row(View view, String text) {
        // Depth-first search. On the first TextView whose text equals text, it climbs parents
        // until the next parent is a RecyclerView, and returns that child as the row.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            View row = view;
            while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) row = (View) row.getParent();
            return row;
        }
        // The instanceof check in the loop condition lets leaf views end the loop without a cast.
        // The first match in child order wins, and null comes back when nothing matches.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = row(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    private static void choose(View row, int position) {
        Spinner amount = row.findViewById(R.id.product_list_item_product_amount_selector);
        amount.setSelection(position);
        // The listener is called directly after setSelection, with a null view and position passed
        // as both position and row id, so the app's handler runs at this point in the test.
        amount.getOnItemSelectedListener().onItemSelected(amount, null, position, position);
    }

    /** Adds 3 of "Carrot 1kg" from the main list and opens the cart with the cart icon. */
    private CartConfirmActivity openCart() throws Exception {
        View carrot = row(main.getWindow().getDecorView(), "Carrot 1kg");
        // Position 2 of the amount selector is three units, as the later getAmount() of 3
        // confirms.
        choose(carrot, 2);
        carrot.findViewById(R.id.product_list_item_add_cart_btn).performClick();
        StartApp.settle();
        main.findViewById(R.id.imv_cart).performClick();
        StartApp.settle();
        // The cart icon's click is recorded as a started intent, and the confirm screen is built
        // from that intent so it receives the same extras.
        Intent next = shadowOf(main).getNextStartedActivity();
        CartConfirmActivity confirm = Robolectric.buildActivity(CartConfirmActivity.class, next).setup().get();
        StartApp.settle();
        return confirm;
    }

    @Test
    public void addFromTheListThenChangeAndRemoveInTheCart() throws Exception {
        CartConfirmActivity confirm = openCart();
        // 101 is the product id of Carrot 1kg throughout these cart lookups.
        assertEquals(3, cart().findCart(101).getAmount());
        assertTrue(main.findViewById(R.id.imv_cart).isActivated()); // the badge
        View root = confirm.getWindow().getDecorView();
        // 9,000원 is three units at the base price: 3 × 3,000 = 9,000.
        assertTrue(StartApp.texts(root).toString(), StartApp.texts(root).contains("9,000원"));
        // The delivery fee and expected payment rows show from the first bind, under the cart rows.
        assertTrue(StartApp.texts(root).toString(), StartApp.texts(root).contains(confirm.getString(R.string.cart_delivery_fee)));
        RecyclerView list = confirm.findViewById(R.id.rv_cart);
        // The payment row sits after the cart rows, so the list is scrolled to its last item to
        // bind that row. It is then scrolled back to the top so the Carrot 1kg row is on screen
        // for the next lookup.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        StartApp.settle();
        assertTrue(StartApp.texts(root).toString(), StartApp.texts(root).contains(confirm.getString(R.string.cart_payment_price)));
        list.scrollToPosition(0);
        StartApp.settle();

        // Position 9 is ten units, which reaches the 2,800 tier: 10 × 2,800 = 28,000원.
        choose(row(root, "Carrot 1kg"), 9); // 10 units: the 2,800 tier
        StartApp.settle();
        assertEquals(10, cart().findCart(101).getAmount());
        assertTrue(StartApp.texts(root).toString(), StartApp.texts(root).contains("28,000원"));

        row(root, "Carrot 1kg").findViewById(R.id.product_list_item_remove_btn).performClick();
        StartApp.settle();
        // Removing the only line empties the cart, and the confirm screen then finishes itself.
        assertTrue(cart().loadCart().isEmpty());
        assertTrue(confirm.isFinishing());
    }

    @Test
    public void priceTapShowsTheProductsPriceOptions() throws Exception {
        View carrot = row(main.getWindow().getDecorView(), "Carrot 1kg");
        // The price options appear inside the same row, so the row is looked up again after
        // settling.
        carrot.findViewById(R.id.product_list_item_product_estimated_price).performClick();
        StartApp.settle();
        String shown = StartApp.texts(row(main.getWindow().getDecorView(), "Carrot 1kg")).toString();
        assertTrue(shown, shown.contains("10+ units") && shown.contains("2,800") && shown.contains("30+ units"));
    }

    @Test
    public void orderNowPlacesTheCartWithTheNote() throws Exception {
        CartConfirmActivity confirm = openCart();
        ((EditText) confirm.findViewById(R.id.cart_description_input)).setText("Back door please");
        StartApp.settle();
        confirm.findViewById(R.id.btn_foodpang_payment).performClick();
        StartApp.settle();

        Intent back = shadowOf(confirm).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        // The order id comes back in the dvr extra of the intent to MainActivity. The stub's order
        // endpoint is read over HTTP, so the check is on what the server stored.
        String order = new String(new URL("http://127.0.0.1:18080/v1/order/" + back.getLongExtra("dvr", -1))
                .openStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(order, order.contains("\"requirements\":\"Back door please\"") && order.contains("\"amount\":3")
                && order.contains("Carrot 1kg"));
        assertTrue(cart().loadCart().isEmpty());
    }

    @Test
    public void refusedOrderShowsTheServersMessageAndKeepsTheCart() throws Exception {
        CartConfirmActivity confirm = openCart();
        // The office stops selling carrots before the order goes out.
        JsonObject seed = JsonParser.parseString(Files.readString(Paths.get("stubs/server/seed.json"))).getAsJsonObject();
        seed.getAsJsonArray("products").get(0).getAsJsonObject().add("offices", JsonParser.parseString("[2]"));
        server.stop();
        server = new RestServer(seed);
        server.start(18080);
        confirm.findViewById(R.id.btn_foodpang_payment).performClick();
        StartApp.settle();

        String dialog = StartApp.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).toString();
        assertTrue(dialog, dialog.contains("Carrot 1kg is not sold at this office"));
        // After the refusal, the cart, the clickable payment button and the open screen are all
        // unchanged, so the user can try again.
        assertEquals(3, cart().findCart(101).getAmount());
        assertTrue(confirm.findViewById(R.id.btn_foodpang_payment).isClickable());
        assertFalse(confirm.isFinishing());
    }
}
