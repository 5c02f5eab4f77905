/*
 * Robolectric tests of the main screen. Instead of inheriting a server, this class starts its own
 * REST stub on port 18080, built from the seed file plus twelve extra vegetables. Tests reach into
 * MainActivity's presenters and bindings to read category pages, adapter lists and header views
 * directly. Small helpers click a view by its text and lay out the last bottom sheet so its rows
 * exist. Tests that need different data change the seed and restart the server before launch. The
 * price range kept in AppContext is reset in start() so one test's choice does not carry into the
 * next.
 */
package pribedor.carrot.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.ab180.airbridge.Airbridge;

import com.afollestad.materialdialogs.DialogAction;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import pribedor.carrot.StartApp;
import pribedor.carrot.stub.RestServer;
import unnamed.AnalyticsService;
import unnamed.AppContext;
import unnamed.MainViewBinding;
import unnamed.NoticePage;
import unnamed.ProductItem;
import unnamed.ProductListBinding;
import unnamed.ProductListPresenter;
import unnamed.WebViewBinding;

/** The main screen from the program's start: products and pages, office change, price range, notices. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private RestServer server;
    private JsonObject seed;

    @Before
    public void start() throws Exception {
        // The seed plus 12 vegetables for Seoul, so the first category has a second page (pages of 10).
        seed = JsonParser.parseString(Files.readString(Paths.get("stubs/server/seed.json"))).getAsJsonObject();
        // Adds ids 201 to 212, named Radish 1 to Radish 12, all sold at office 1.
        for (int i = 1; i <= 12; i++) {
            seed.getAsJsonArray("products").add(JsonParser.parseString("{\"id\": " + (200 + i) + ", \"name\": \"Radish " + i
                    + "\", \"category\": \"VEGETABLE\", \"offices\": [1], \"sale_price\": 1000, \"min_amount\": 1,"
                    + " \"max_amount\": 9, \"image\": \"/img/1.png\", \"price_options\": []}"));
        }
        server = new RestServer(seed);
        server.start(18080); // the app's api_base_url setting
        AppContext.instance.minPrice = null; // a new process has no price range chosen
        AppContext.instance.maxPrice = null;
    }

    @After
    public void stop() {
        server.stop();
    }

    private static ProductListPresenter page(MainActivity main, int position) {
        // Category pages are kept by position in the adapter's viewMap, and the cast expects a
        // product list page at that position.
        return (ProductListPresenter) main.viewPresenter.categoryAdapter.viewMap.get(position);
    }

    private static List<String> products(ProductListPresenter page) {
        List<String> names = new ArrayList<>();
        // This reads the adapter's current list, so it reflects loaded data whether or not the
        // rows have been laid out.
        for (Object item : page.adapter.getCurrentList()) {
            names.add(((ProductItem) item).product.getName());
        }
        return names;
    }

    /** Clicks the shown view under root whose text is text. */
    private static boolean click(View root, String text) {
        // Depth-first like CartTest's row(), but it clicks the first matching TextView and returns
        // performClick's result. So false means either no match or no click listener.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root.performClick();
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            if (click(((ViewGroup) root).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /** The selection sheet shown last (offices or price ranges), laid out. */
    private static View sheet() {
        Dialog shown = null;
        // getShownDialogs includes earlier dialogs, so this keeps the last one that is a
        // BottomSheetDialog and is still showing.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            shown = dialog instanceof BottomSheetDialog && dialog.isShowing() ? dialog : shown;
        }
        View root = shown.getWindow().getDecorView();
        // The decor view is measured at exactly 1080 wide and at most 1920 tall, then laid out at
        // its measured height, so the sheet's rows are bound before they are read or clicked.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 1080, root.getMeasuredHeight());
        return root;
    }

    @Test
    public void categoriesAndProductsPageOnAndRefresh() throws Exception {
        MainActivity main = (MainActivity) StartApp.launch();
        MainViewBinding header = (MainViewBinding) main.viewPresenter.binding;
        assertEquals(Arrays.asList("Vegetables", "Meat", "Sauces"), StartApp.texts(header.mainTopBarStrip));
        ProductListPresenter vegetables = page(main, 0);
        // The first page holds 10 vegetables, with Carrot 1kg first.
        assertEquals(10, products(vegetables).size());
        assertEquals("Carrot 1kg", products(vegetables).get(0));
        assertEquals(Arrays.asList("Pork belly 1kg", "Beef brisket 1kg"), products(page(main, 1)));

        RecyclerView list = ((ProductListBinding) vegetables.binding).rvProductList;
        // A list 200 pixels tall shows only a few rows, so scrolling by 100000 reaches its end and
        // loads the next page.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 200);
        list.scrollBy(0, 100000); // to the list's end: the next page is added
        StartApp.settle();
        // The second page adds five more, for 15 in all, with Radish 12 last.
        assertEquals(15, products(vegetables).size());
        assertEquals("Radish 12", products(vegetables).get(14));

        vegetables.onRefresh(); // the pull-to-refresh gesture: the first page again, in place of the list
        StartApp.settle();
        assertEquals(10, products(vegetables).size());
        // After the refresh, the list itself is visible again.
        assertEquals(View.VISIBLE, list.getVisibility());
    }

    @Test
    public void aCompanyAddressOfOneWordStillLoadsTheOfficeAndItsProducts() throws Exception {
        server.stop();
        // A one-word company address must still resolve to Seoul East Office and load that
        // office's products.
        seed.getAsJsonObject("company").addProperty("address", "서울");
        server = new RestServer(seed);
        server.start(18080);
        MainActivity main = (MainActivity) StartApp.launch();
        assertEquals("Seoul East Office", ((MainViewBinding) main.viewPresenter.binding).localOfficeName.getText().toString());
        assertEquals("Carrot 1kg", products(page(main, 0)).get(0));
    }

    @Test
    public void productListShowsTheErrorViewWhenTheServerIsDown() throws Exception {
        MainActivity main = (MainActivity) StartApp.launch();
        ProductListBinding vegetables = (ProductListBinding) page(main, 0).binding;
        // The server is stopped after the first load, so only the refresh fails.
        server.stop();
        page(main, 0).onRefresh();
        StartApp.settle();
        assertEquals(View.VISIBLE, vegetables.incErrorView.root.getVisibility());
        assertEquals(View.GONE, vegetables.rvProductList.getVisibility());
        // The error text is only checked to be non-empty, not for its wording.
        assertTrue(vegetables.incErrorView.textView.getText().length() > 0);
    }

    @Test
    public void changingTheOfficeStoresItSendsRegionClickAndReloads() throws Exception {
        MainActivity main = (MainActivity) StartApp.launch();
        MainViewBinding header = (MainViewBinding) main.viewPresenter.binding;
        // Tapping the office name opens the office bottom sheet.
        header.localOfficeName.performClick();
        StartApp.settle();
        View sheet = sheet();
        assertEquals(Arrays.asList("Seoul East Office", "Busan Harbor Office"), StartApp.texts(sheet));

        assertTrue(click(sheet, "Busan Harbor Office"));
        // Choosing Busan Harbor Office stores its sequence, 2, in the session repository before
        // any reload.
        assertEquals(Long.valueOf(2), main.sessionRepository.getLocalOfficeSeq());
        // The last Airbridge event and the last analytics event both carry the office name, under
        // action and region_name respectively.
        Airbridge.Event event = Airbridge.trackedEvents().get(Airbridge.trackedEvents().size() - 1);
        assertEquals("region_click", event.category);
        assertEquals("Busan Harbor Office", event.attributes.get("action"));
        List<AnalyticsService.Event> logged = AnalyticsService.getInstance(main).loggedEvents();
        AnalyticsService.Event analytics = logged.get(logged.size() - 1);
        assertEquals("region_click", analytics.name);
        assertEquals("Busan Harbor Office", analytics.params.get("region_name"));

        StartApp.settle(); // the full refresh: the categories once each, their products again
        assertEquals(Arrays.asList("Vegetables", "Meat", "Sauces"), StartApp.texts(header.mainTopBarStrip));
        assertFalse(products(page(main, 0)).isEmpty());
    }

    @Test
    public void aChosenPriceRangeFiltersTheProducts() throws Exception {
        MainActivity main = (MainActivity) StartApp.launch();
        // The office uses price ranges and none is chosen: the start asks for one.
        View sheet = sheet();
        // The sheet lists the office's two price ranges, and clicking the first one chooses the
        // 30,000원 lower bound.
        assertEquals(Arrays.asList("30,000원 이상(최대 2% 할인)", "100,000원 이상(최대 5% 할인)"), StartApp.texts(sheet));
        assertTrue(click(sheet, "30,000원 이상(최대 2% 할인)"));
        StartApp.settle();

        MainViewBinding header = (MainViewBinding) main.viewPresenter.binding;
        assertEquals(View.VISIBLE, header.tvSelectedPriceRange.getVisibility());
        assertEquals("30,000원 이상", header.tvSelectedPriceRange.getText().toString());
        // Only Beef brisket 1kg among the meat products is in the range, and no vegetable is, so
        // the vegetable page shows its empty view instead of the list.
        assertEquals(Arrays.asList("Beef brisket 1kg"), products(page(main, 1)));
        ProductListBinding vegetables = (ProductListBinding) page(main, 0).binding;
        assertEquals(View.VISIBLE, vegetables.incEmptyView.rootView.getVisibility()); // none in the range
        assertEquals(View.GONE, vegetables.rvProductList.getVisibility());
    }

    @Test
    public void aNoticeDismissedForGoodIsNotShownAgain() throws Exception {
        MainActivity main = (MainActivity) StartApp.launch();
        // The notice dialog is expected to be showing right after launch, with no tap.
        Dialog notice = main.pickupPresenter.dialog.dialog;
        assertTrue(notice.isShowing());
        assertEquals(1, main.pickupPresenter.pagerAdapter.getCount()); // a member: the newbie notice is left out
        NoticePage first = (NoticePage) main.pickupPresenter.pagerAdapter.viewMap.get(0);
        String html = shadowOf(((WebViewBinding) first.binding).webView).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("Holiday hours"));

        main.pickupPresenter.dialog.dialog.getActionButton(DialogAction.NEGATIVE).performClick(); // "don't show again"
        StartApp.settle();
        assertFalse(notice.isShowing());

        // On the second launch the dismissal is remembered, so no notice page is built and the
        // dialog stays hidden.
        MainActivity next = (MainActivity) StartApp.launch(); // the next start
        assertFalse(next.pickupPresenter.dialog.dialog.isShowing());
        assertEquals(0, next.pickupPresenter.pagerAdapter.getCount());
    }
}
