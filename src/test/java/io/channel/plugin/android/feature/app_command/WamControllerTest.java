/*
 * Robolectric tests that an app's web module opens in a bottom sheet from both entry points: an
 * app widget on the lounge home and a slash command run in a new chat. Both end in
 * assertModuleSheetOpensAndCloses, which reads the wam_data JSON from the URL the sheet's web view
 * loaded and checks it names the module. It then fetches the same page over HTTP from the chat
 * server, and finally posts a close message through the JavaScript bridge and waits until the
 * sheet is gone.
 */
package io.channel.plugin.android.feature.app_command;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.activity.chat.ChatActivity;
import com.dordavel.channel.plugin.android.activity.chat.utils.ChatUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import io.channel.plugin.android.BootedPluginTest;
import io.channel.plugin.android.feature.lounge.screens.home.HomeScreenView;
import io.channel.plugin.android.feature.lounge.screens.home.view.AppWidgetsView;
import io.channel.stub.ChatServer;

/**
 * An app's web module, opened by an app widget on the lounge home or by a command in the chat: the module sheet
 * loads the chat server's module controller page with the wam_data, and the page's close event through the bridge
 * closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class WamControllerTest extends BootedPluginTest {
    /**
     * Prefix of the loaded URL; everything after it is the raw wam_data JSON.
     */
    private static final String PAGE = "http://127.0.0.1:18081/public/wam-controller/v1/?wam_data=";
    @Override
    protected void prepare(ChatServer server) {
        // The widget and the command point at the same app and module name, so both tests expect
        // the same wam_data.
        server.addWamAppWidget("carrot-chat", "w1", "Coupons", "app-coupons", "coupon-list");
        server.addWamAppCommand("carrot-chat", "app-coupons", "Coupons", "coupons", "Your coupons", "coupon-list");
    }

    @Test
    public void appWidgetOnTheLoungeHomeOpensModulePageAndItsCloseDismissesTheSheet() throws Exception {
        // Pager child 0 is the home screen.
        HomeScreenView home = (HomeScreenView) openLounge().getBinding().chPagerScreen.getChildAt(0);
        AppWidgetsView widgets = home.getBinding().chCardHomeScreenAppWidgets;
        await(() -> widgets.getChildCount() == 1);
        // The home screen's texts serve as the failure message, so a missing widget shows what the
        // home held.
        assertTrue(texts(home, new ArrayList<>()).toString(), texts(widgets, new ArrayList<>()).contains("Coupons"));
        widgets.getChildAt(0).performClick();

        assertModuleSheetOpensAndCloses();
    }

    @Test
    public void commandAnsweredWithAModuleOpensItsSheetInTheChat() throws Exception {
        ChatUtils.createChatActivityIntent(ApplicationProvider.getApplicationContext(), "lounge").startActivity();
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class,
                Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        // The test waits for the command button to become visible before typing the slash.
        await(() -> chat.findViewById(R.id.ch_buttonChatInputCommand).getVisibility() == View.VISIBLE);
        ((EditText) chat.findViewById(R.id.ch_editChatInput)).setText("/");
        // A single slash opens the command overlay; one item there is the one command added in
        // prepare.
        RecyclerView overlay = chat.findViewById(R.id.ch_recyclerViewChatOverlay);
        await(() -> overlay.getAdapter() != null && overlay.getAdapter().getItemCount() == 1);
        View screen = overlay.getRootView();
        // The whole screen is measured at exactly 1080 by 1920 and laid out so the overlay creates
        // the row to click.
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 1920);
        overlay.getChildAt(0).performClick();
        // Runs the main-thread work the item click posted before the execute button is pressed.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        chat.findViewById(R.id.ch_buttonChatCommandInputExecute).performClick();

        assertModuleSheetOpensAndCloses();
    }

    /** The sheet that opens loads the module's page, and the page's close button dismisses it. */
    private void assertModuleSheetOpensAndCloses() throws Exception {
        // A one-slot array lets the polling lambda keep the dialog it found; the cast throws if
        // the latest dialog is of another type.
        WamControllerWebViewBottomSheet[] sheet = new WamControllerWebViewBottomSheet[1];
        await(() -> (sheet[0] = (WamControllerWebViewBottomSheet) ShadowDialog.getLatestDialog()) != null);

        WebView webView = sheet[0].findViewById(R.id.ch_webViewWamControllerWebView);
        String url = Shadows.shadowOf(webView).getLastLoadedUrl();
        assertTrue(url, url.startsWith(PAGE));
        // The JSON is parsed as it appears in the URL: primitive names the module and app, and
        // agentArgs carries language and wamId.
        String wamData = url.substring(PAGE.length());
        JsonObject primitive = JsonParser.parseString(wamData).getAsJsonObject().getAsJsonObject("primitive");
        assertEquals("coupon-list", primitive.get("wamName").getAsString());
        assertEquals("app-coupons", primitive.get("appId").getAsString());
        // The messenger's language: the device's (Robolectric's is en-US).
        assertEquals("en", JsonParser.parseString(wamData).getAsJsonObject().getAsJsonObject("agentArgs")
                .get("language").getAsString());
        // The page the web view gets there (the server checks the module's token in the wam_data).
        URI uri = new URI("http", "127.0.0.1:18081", "/public/wam-controller/v1/", "wam_data=" + wamData, null);
        // The multi-argument URI constructor quotes the JSON's characters that are not allowed in
        // a query, so the raw wam_data can be sent to the local server as it is.
        String page = new String(uri.toURL().openStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(page, page.contains("<h1>coupon-list</h1>") && page.contains("channelMobileWamController.postMessage"));

        // What the page's close button posts: {type, wamId, attributes}.
        assertTrue(sheet[0].isShowing());
        // The close message must carry the wamId the sheet was opened with; the bridge object the
        // sheet registered under channelMobileWamController is called directly, in place of page
        // script.
        String wamId = JsonParser.parseString(wamData).getAsJsonObject().getAsJsonObject("agentArgs").get("wamId").getAsString();
        ((ChannelMobileWamControllerBridge) Shadows.shadowOf(webView).getJavascriptInterface("channelMobileWamController"))
                .postMessage("{\"type\":\"close\",\"wamId\":\"" + wamId + "\",\"attributes\":{}}");
        // The test waits for the sheet to stop showing instead of checking at once.
        await(() -> !sheet[0].isShowing());
        assertFalse(sheet[0].isShowing());
    }
}
