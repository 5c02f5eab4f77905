package io.channel.plugin.android.feature.app_command;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.webkit.WebView;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.store.ChannelStore;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Proxy;
import java.net.URI;
import java.nio.charset.StandardCharsets;

import io.channel.plugin.android.feature.lounge.LoungeActivityDelegate;
import io.channel.plugin.android.feature.lounge.screens.home.HomeScreenView;
import io.channel.plugin.android.BootedPluginTest;
import io.channel.stub.ChatServer;

/**
 * An app widget that opens an app's web module: the module sheet loads the chat server's module
 * controller page with the wam_data, and the page's close event through the bridge closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class WamControllerTest extends BootedPluginTest {
    private static final String PAGE = "http://127.0.0.1:18081/public/wam-controller/v1/?wam_data=";
    @Override
    protected void prepare(ChatServer server) {
        server.addWamAppWidget("carrot-chat", "w1", "Coupons", "app-coupons", "coupon-list");
    }

    @Test
    public void appWidgetOpensModulePageAndItsCloseDismissesTheSheet() throws Exception {
        Context context = new ContextThemeWrapper(Robolectric.buildActivity(Activity.class).setup().get(),
                com.google.android.material.R.style.Theme_MaterialComponents_Light);
        // The lounge's home tab, as the lounge builds it (the lounge's own calls are not part of this).
        HomeScreenView home = new HomeScreenView(context, (LoungeActivityDelegate) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{LoungeActivityDelegate.class}, (proxy, method, args) -> null));
        WamControllerWebViewBottomSheet[] sheet = new WamControllerWebViewBottomSheet[1];
        home.getPresenter().triggerAppWidget(ChannelStore.get().getChannelState().get().getId(), "w1");
        await(() -> (sheet[0] = (WamControllerWebViewBottomSheet) ShadowDialog.getLatestDialog()) != null);

        WebView webView = sheet[0].findViewById(R.id.ch_webViewWamControllerWebView);
        String url = Shadows.shadowOf(webView).getLastLoadedUrl();
        assertTrue(url, url.startsWith(PAGE));
        String wamData = url.substring(PAGE.length());
        JsonObject primitive = JsonParser.parseString(wamData).getAsJsonObject().getAsJsonObject("primitive");
        assertEquals("coupon-list", primitive.get("wamName").getAsString());
        assertEquals("app-coupons", primitive.get("appId").getAsString());
        // The page the web view gets there (the server checks the module's token in the wam_data).
        URI uri = new URI("http", "127.0.0.1:18081", "/public/wam-controller/v1/", "wam_data=" + wamData, null);
        String page = new String(uri.toURL().openStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(page, page.contains("<h1>coupon-list</h1>") && page.contains("channelMobileWamController.postMessage"));

        // What the page's close button posts: {type, wamId, attributes}.
        assertTrue(sheet[0].isShowing());
        String wamId = JsonParser.parseString(wamData).getAsJsonObject().getAsJsonObject("agentArgs").get("wamId").getAsString();
        ((ChannelMobileWamControllerBridge) Shadows.shadowOf(webView).getJavascriptInterface("channelMobileWamController"))
                .postMessage("{\"type\":\"close\",\"wamId\":\"" + wamId + "\",\"attributes\":{}}");
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertFalse(sheet[0].isShowing());
    }
}
