package io.channel.plugin.android.presentation.feature.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dordavel.channel.plugin.android.ChannelIO;
import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.activity.chat.ChatActivity;
import com.dordavel.channel.plugin.android.open.config.BootConfig;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.channel.plugin.android.BootedPluginTest;
import io.channel.plugin.android.enumerate.BubblePosition;
import io.channel.plugin.android.open.option.BubbleOption;
import io.channel.stub.ChatServer;

/**
 * In-app popups: a chat push while booted shows its message over the screen in front; a marketing
 * push shows its message full-screen and reports the popup's view and click.
 */
@RunWith(RobolectricTestRunner.class)
public class PopupTest extends BootedPluginTest {
    @Override
    protected void prepare(ChatServer server) {
        ChannelIO.initPushToken("popup-device");
    }

    @Override
    protected BootConfig config(BootConfig config) {
        return config.setBubbleOption(new BubbleOption(BubblePosition.BOTTOM, 30f)).setHidePopup(false);
    }

    @Test
    public void chatPushShowsPopupAndTapOpensTheChat() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        Map<String, String> push = new HashMap<>();
        push.put("provider", "channel-plugin");
        push.put("chatId", "uc-42");
        push.put("senderName", "Support");
        push.put("message", "Your order ships today");
        ChannelIO.receivePushNotification(activity, push);
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        View popup = (View) activity.findViewById(R.id.ch_rootBubblePopup).getParent();
        assertEquals(View.VISIBLE, popup.getVisibility());
        assertEquals("Support", ((TextView) activity.findViewById(R.id.ch_textBubbleName)).getText().toString());
        assertEquals("Your order ships today",
                ((TextView) activity.findViewById(R.id.ch_viewBubbleMessage)).getText().toString());

        activity.findViewById(R.id.ch_rootBubblePopup).performClick();
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("uc-42", next.getStringExtra("chatId"));
        assertEquals(View.GONE, popup.getVisibility());
    }

    @Test
    public void marketingPushShowsFullScreenPopupAndReportsViewAndClick() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        String chatId = server.sendMarketing("carrot-chat", "9001", "campaign", "cp-7", "full",
                "Spring sale: 20% off", "https://example.com/sale");

        ChannelIO.receivePushNotification(activity, server.takePushes("popup-device").get(0));
        await(() -> server.marketingEvents().size() == 1);

        View content = activity.findViewById(R.id.ch_popupFullScreenPopupContent);
        assertTrue(content.isShown());
        TextView link = activity.findViewById(R.id.ch_textFullScreenPopupContentWebPageLink);
        assertEquals("Spring sale: 20% off", link.getText().toString());
        JsonObject view = server.marketingEvents().get(0);
        assertEquals("campaign/cp-7/view/" + chatId, view.get("type").getAsString() + "/"
                + view.get("id").getAsString() + "/" + view.get("event").getAsString() + "/" + view.get("chatId").getAsString());

        link.performClick();
        await(() -> server.marketingEvents().size() == 2);
        List<JsonObject> events = server.marketingEvents();
        assertEquals("click", events.get(1).get("event").getAsString());
        assertEquals("https://example.com/sale", events.get(1).get("url").getAsString());
        assertFalse(content.isShown());
    }
}
