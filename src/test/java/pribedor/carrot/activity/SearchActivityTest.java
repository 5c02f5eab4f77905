/*
 * Tests run SearchActivity and the most-ordered and popular-product screens against a local REST
 * server seeded from stubs/server/seed.json. Each test calls openSearch, which starts the server
 * on port 18080, launches the app to the main screen, taps search and builds SearchActivity from
 * the captured intent; @After stops the server. waitFor and pump alternate a short real sleep with
 * advancing the main looper's clock and a fixed 1080x1920 layout, until a condition holds or 150
 * steps pass. Other helpers find views by their shown text and climb to the RecyclerView row, so
 * assertions check what a user would see.
 */
package pribedor.carrot.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.LayerDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadow.api.Shadow;

import java.io.FileReader;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import pribedor.carrot.StartApp;
import pribedor.carrot.production.R;
import pribedor.carrot.stub.RestServer;
import unnamed.CartItem2;

/** The search jobs, from the main screen's search button (SearchActivity for result, request code 17). */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    private RestServer server;

    @After
    public void stop() {
        server.stop();
    }

    /** Starts the REST stand-in with the seed plus extra products, runs the app to the main screen and taps search. */
    private SearchActivity openSearch(int extraCarrots) throws Exception {
        JsonObject seed = JsonParser.parseReader(new FileReader("stubs/server/seed.json")).getAsJsonObject();
        for (int i = 1; i <= extraCarrots; i++) {
            // Each extra product is a deep copy of the first seed product with a new id, name and
            // price. For i = 1 to 25, ids run from 1001 to 1025 and sale_price from 1100 to 3500,
            // so "Carrot pack 1" is the cheapest pack, and price_options is emptied.
            JsonObject p = seed.getAsJsonArray("products").get(0).getAsJsonObject().deepCopy();
            p.addProperty("id", 1000 + i);
            p.addProperty("name", "Carrot pack " + i);
            p.addProperty("sale_price", 1000 + i * 100);
            p.add("price_options", new JsonArray());
            seed.getAsJsonArray("products").add(p);
        }
        server = new RestServer(seed);
        server.start(18080); // the app's api_base_url setting
        // The server must already be listening here because launching the app makes its first
        // requests.
        Activity main = StartApp.launch();
        main.findViewById(R.id.imv_search).performClick();
        // The shadow records the intent rather than starting the activity, so the test builds
        // SearchActivity itself and checks that main used request code 17.
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(17, started.requestCode);
        return Robolectric.buildActivity(SearchActivity.class, started.intent).setup().get();
    }

    private static void waitFor(Activity a, BooleanSupplier shown) throws InterruptedException {
        waitFor(a, 100, shown);
    }

    /** Each step moves the main looper's clock by stepMillis; 0 runs only what is due now. */
    private static void waitFor(Activity a, long stepMillis, BooleanSupplier shown) throws InterruptedException {
        // A condition that never holds fails after 150 steps, which is 15 s of looper time at the
        // default 100 ms step and at least 4.5 s of real sleeping.
        for (int i = 0; i < 150 && !shown.getAsBoolean(); i++) {
            pump(a, stepMillis);
        }
        // The failure message lists every text on the screen, to show what was displayed instead.
        assertTrue(StartApp.texts(a.getWindow().getDecorView()).toString(), shown.getAsBoolean());
    }

    private static void pump(Activity a) throws InterruptedException {
        pump(a, 100);
    }

    private static void pump(Activity a, long stepMillis) throws InterruptedException {
        // The real sleep lets work on other threads progress before the looper's clock moves on.
        Thread.sleep(30);
        // Runs every main-looper task due within the step, including postDelayed ones.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(stepMillis));
        View root = a.getWindow().getDecorView();
        // An explicit measure and layout make each RecyclerView create and place its child rows;
        // without it, getChildAt and isShown would find no rows.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    private static boolean shows(Activity a, String text) {
        return StartApp.texts(a.getWindow().getDecorView()).contains(text);
    }

    /** The shown text view (not the search bar) with exactly this text. */
    private static TextView view(View v, String text) {
        // The search for a match is depth first and returns the first hit in child order. EditText
        // is skipped so that the search bar, which may hold the same keyword, is never returned.
        if (v instanceof TextView && !(v instanceof EditText) && text.equals(((TextView) v).getText().toString()) && v.isShown()) {
            return (TextView) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            TextView found = view(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** The list row (a RecyclerView child) that holds the shown text. */
    private static View row(Activity a, String text) {
        View v = view(a.getWindow().getDecorView(), text);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    private static void search(Activity a, String keyword) {
        ((EditText) a.findViewById(R.id.keyword_input)).setText(keyword);
        a.findViewById(R.id.search_button).performClick();
    }

    private static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Returns "" when there is no dialog or it has no description, so comparisons in waitFor
        // simply stay false instead of throwing.
        TextView desc = dialog == null ? null : dialog.findViewById(R.id.dialog_desc);
        return desc == null ? "" : desc.getText().toString();
    }

    private static List<?> recentKeywords(Activity a) {
        RecyclerView keywords = a.findViewById(R.id.rv_keywords);
        // Null when the recent-keyword list is not in the layout; otherwise it is the list last
        // submitted to the ListAdapter.
        return keywords == null ? null : ((ListAdapter<?, ?>) keywords.getAdapter()).getCurrentList();
    }

    @Test
    public void searchHomeShowsDiscoveryAndFifteenRecentKeywordsThatCanBeRemoved() throws Exception {
        SearchActivity a = openSearch(0);
        waitFor(a, () -> shows(a, "Ordered again") && shows(a, "Popular at Seoul"));
        for (int i = 1; i <= 16; i++) {
            search(a, "word" + i);
            // Three pumps after each search give it time to be saved as a recent keyword before
            // the next one.
            for (int j = 0; j < 3; j++) pump(a);
        }
        search(a, "WORD3"); // the same keyword in other letters moves to the front
        for (int j = 0; j < 3; j++) pump(a);
        a.findViewById(R.id.keyword_input).performClick(); // back to the search home
        List<String> expected = new ArrayList<>(List.of("WORD3"));
        // WORD3 plus word16 down to word2 without word3 makes 15 entries. word1, the oldest, is
        // dropped, and the duplicate keeps the newest spelling.
        for (int i = 16; i >= 2; i--) if (i != 3) expected.add("word" + i);
        waitFor(a, () -> expected.equals(recentKeywords(a)));
        row(a, "WORD3").findViewById(R.id.imv_remove).performClick();
        // Removing WORD3 leaves the other 14 keywords in the same order.
        waitFor(a, () -> expected.subList(1, 15).equals(recentKeywords(a)));
        view(a.getWindow().getDecorView(), a.getString(R.string.search_clear_recent_keywords)).performClick();
        // Clearing the history removes the keyword list from the layout, while the discovery
        // sections above it stay shown.
        waitFor(a, () -> recentKeywords(a) == null);
        assertTrue(shows(a, "Ordered again"));
    }

    @Test
    public void typingShowsSuggestionsAndATappedOneIsSearched() throws Exception {
        SearchActivity a = openSearch(0);
        ((EditText) a.findViewById(R.id.keyword_input)).setText("on");
        RecyclerView suggestions = a.findViewById(R.id.suggestion_list);
        // "on" matches both product names, and they appear in this order.
        waitFor(a, () -> StartApp.texts(suggestions).equals(List.of("Onion 5kg", "Green onion 1kg")));
        view(suggestions, "Onion 5kg").performClick();
        // Results are shown once the suggestion list is hidden and a result row with a
        // price-option button exists.
        waitFor(a, () -> suggestions.getVisibility() == View.GONE && a.findViewById(R.id.tv_price_option) != null);
        assertEquals("Onion 5kg", ((TextView) a.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("Onion 5kg", ((EditText) a.findViewById(R.id.keyword_input)).getText().toString());
    }

    @Test
    public void resultsPageSortShowPriceOptionsAndAddToTheCart() throws Exception {
        SearchActivity a = openSearch(25);
        search(a, "carrot");
        waitFor(a, () -> a.findViewById(R.id.tv_price_option) != null);
        RecyclerView list = a.findViewById(R.id.recycler_view);
        // Only the first 20 of the matching products load at first.
        assertEquals(20, list.getAdapter().getItemCount());
        // Scrolling far past the end reaches the last row, which loads the next page.
        list.scrollBy(0, 100000);
        waitFor(a, () -> list.getAdapter().getItemCount() == 26); // the second page: Carrot 1kg + 25 packs
        // The list returns to the top so that the Carrot 1kg row is laid out again for row().
        list.scrollToPosition(0);
        pump(a);
        // price options of the first row (Carrot 1kg), from the server's pricing
        row(a, "Carrot 1kg").findViewById(R.id.tv_price_option).performClick();
        waitFor(a, () -> ((TextView) row(a, "Carrot 1kg").findViewById(R.id.tv_options)).getText().toString().contains("10+ units 2,800"));
        // sort: lowest price first
        a.findViewById(R.id.tv_sort).performClick();
        ListPopupWindow sorts = shadowOf(a.getApplication()).getLatestListPopupWindow();
        // Sort option index 1 must be the lowest-price sort that is clicked next.
        assertEquals(a.getString(R.string.search_sort_low_price), sorts.getListView().getAdapter().getItem(1));
        sorts.performItemClick(1);
        // After the sort, the first child must be the 1100 pack, the cheapest of the generated
        // packs.
        waitFor(a, () -> view(list, "Carrot pack 1") != null && ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString().equals("Carrot pack 1"));
        assertEquals(a.getString(R.string.search_sort_low_price), ((TextView) a.findViewById(R.id.tv_sort)).getText().toString());
        // add to cart: the main screen gets the product and its amount
        row(a, "Carrot pack 1").findViewById(R.id.tv_add_cart).performClick();
        pump(a);
        // Adding to the cart finishes SearchActivity with a result for main's request 17, carrying
        // the product and the amount 1.
        assertTrue(a.isFinishing());
        CartItem2 item = shadowOf(a).getResultIntent().getParcelableExtra("p.i.a.t.c.r");
        assertEquals(Long.valueOf(1001), item.productId);
        assertEquals(Integer.valueOf(1), item.amount);
    }

    @Test
    public void emptyResultShowsPopularKeywordsThatSearchAndAFailedSearchTellsWhy() throws Exception {
        SearchActivity a = openSearch(0);
        search(a, "zzz");
        waitFor(a, () -> shows(a, a.getString(R.string.search_empty_result)));
        // the popular keywords' request does not wait for the delayed loading state
        waitFor(a, 0, () -> shows(a, "Popular searches") && shows(a, "Carrot"));
        // Tapping the popular keyword runs it as a search, which replaces the empty-result screen.
        view(a.getWindow().getDecorView(), "Carrot").performClick();
        waitFor(a, () -> a.findViewById(R.id.tv_price_option) != null);
        assertFalse(shows(a, a.getString(R.string.search_empty_result)));
        assertEquals("Carrot 1kg", ((TextView) a.findViewById(R.id.tv_name)).getText().toString());
        // the server down: the failed search tells why
        server.stop();
        search(a, "onion");
        waitFor(a, () -> a.getString(R.string.error_message_io_exception).equals(dialogText()));
    }

    private static List<String> topNames(Activity a, int count) {
        List<String> names = new ArrayList<>();
        RecyclerView list = a instanceof MostOrderedProductsActivity ? a.findViewById(R.id.most_ordered_list) : a.findViewById(R.id.popular_products_list);
        // Only rows that are laid out are read, so fewer than count names come back when the list
        // is shorter.
        for (int i = 0; i < count && i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(android.R.id.text1)).getText().toString());
        }
        return names;
    }

    @Test
    public void searchHomeKeysOpenMostOrderedAndPopularProducts() throws Exception {
        SearchActivity a = openSearch(0);
        waitFor(a, () -> shows(a, "Ordered again") && shows(a, "Popular at Seoul"));
        // Each tap starts an activity that getNextStartedActivity then removes, so the two intents
        // are read in tap order.
        row(a, "Ordered again").findViewById(R.id.tv_see_all).performClick();
        pump(a);
        Intent mostOrdered = shadowOf(a).getNextStartedActivity();
        row(a, "Popular at Seoul").findViewById(R.id.tv_see_all).performClick();
        pump(a);
        Intent popular = shadowOf(a).getNextStartedActivity();
        assertEquals(MostOrderedProductsActivity.class.getName(), mostOrdered.getComponent().getClassName());
        assertEquals("USER", mostOrdered.getStringExtra("s.h.k.t"));
        assertEquals(PopularProductsActivity.class.getName(), popular.getComponent().getClassName());
        assertEquals("LOCAL_OFFICE", popular.getStringExtra("s.h.k.t"));
        // ranked by orders (Carrot and Pork belly are in two orders each) and by ordered units
        Activity m = Robolectric.buildActivity(MostOrderedProductsActivity.class, mostOrdered).setup().get();
        waitFor(m, () -> topNames(m, 2).equals(Arrays.asList("Carrot 1kg", "Pork belly 1kg")));
        // prices as elsewhere in the app: "1,500원"
        RecyclerView rows = m.findViewById(R.id.most_ordered_list);
        String price = ((TextView) rows.getChildAt(0).findViewById(android.R.id.text2)).getText().toString();
        // For example "1,500원" matches: one to three digits, comma groups of three, then 원, with
        // any suffix allowed.
        assertTrue(price, price.matches("\\d{1,3}(,\\d{3})*원.*"));
        // the filter popup ranks by ordered units instead; the title names the filter
        m.findViewById(R.id.most_ordered_filter_button).performClick();
        // Item 1 of the filter popup switches the ranking to ordered units, which moves Soy sauce
        // 1.8L into second place.
        shadowOf(m.getApplication()).getLatestListPopupWindow().performItemClick(1);
        waitFor(m, () -> topNames(m, 2).equals(Arrays.asList("Carrot 1kg", "Soy sauce 1.8L")) && shows(m, m.getString(R.string.popular_products)));
        // the keyword filter narrows the list
        EditText keyword = m.findViewById(R.id.most_ordered_keyword);
        keyword.setText("pork");
        // This stands in for the keyboard's search key, which is what applies the filter.
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(m, () -> topNames(m, 9).equals(List.of("Pork belly 1kg")));
        // its cart button carries the cart's line count as a badge; with an empty cart a tap says so
        ImageButton mCart = m.findViewById(R.id.most_ordered_cart);
        // The badge is drawn as a LayerDrawable, which shows that the cart count has loaded.
        waitFor(m, () -> mCart.getDrawable() instanceof LayerDrawable);
        mCart.performClick();
        waitFor(m, () -> {
            List<String> shown = new ArrayList<>();
            // The empty-cart message is collected from every window the window manager holds,
            // because it need not be in the activity's own view tree.
            for (View view : ((ShadowWindowManagerImpl) Shadow.extract(m.getSystemService(Context.WINDOW_SERVICE))).getViews()) {
                shown.addAll(StartApp.texts(view));
            }
            return shown.contains(m.getString(R.string.label_for_empty_cart));
        });
        Activity p = Robolectric.buildActivity(PopularProductsActivity.class, popular).setup().get();
        waitFor(p, () -> topNames(p, 2).equals(Arrays.asList("Carrot 1kg", "Soy sauce 1.8L")));
        // the keyword filter narrows the list
        EditText filter = p.findViewById(R.id.popular_products_filter);
        filter.setText("soy");
        filter.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(p, () -> topNames(p, 2).equals(Arrays.asList("Soy sauce 1.8L")));
        // its cart button shows the cart's line count; with an empty cart a tap says so
        TextView cart = p.findViewById(R.id.popular_products_cart);
        assertEquals("0", cart.getText().toString());
        cart.performClick();
        // This screen shows its empty-cart message as a toast rather than in a window.
        waitFor(p, () -> p.getString(R.string.label_for_empty_cart).equals(ShadowToast.getTextOfLatestToast()));
        // the server down: the error is shown and the list stays empty
        server.stop();
        // A fresh screen built from the same intent after the stop must fail its first load, show
        // the IO error dialog and leave the list empty.
        Activity down = Robolectric.buildActivity(MostOrderedProductsActivity.class, mostOrdered).setup().get();
        waitFor(down, () -> down.getString(R.string.error_message_io_exception).equals(dialogText()));
        assertTrue(topNames(down, 1).isEmpty());
    }
}
