/*
 * Checks in-app popups in Robolectric. Each test hands a push to ChannelIO.receivePushNotification
 * with some activity in front, then reads the bubble or full-screen popup views attached to that
 * activity. The push is either a map built by hand or one taken from the chat server after a reply
 * or a marketing send. prepare registers popup-device so that server pushes can be taken by that
 * token, and config leaves popups enabled. The marketing tests wait on the server's recorded
 * events, a view and then a click, and check each event's fields.
 */
package io.channel.plugin.android.presentation.feature.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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
 * push shows its message full-screen and reports the popup's view and click. A reply to the chat open in front
 * shows in the chat, with no popup over it.
 */
@RunWith(RobolectricTestRunner.class)
public class PopupTest extends BootedPluginTest {
    @Override
    protected void prepare(ChatServer server) {
        ChannelIO.initPushToken("popup-device");
    }

    @Override
    protected BootConfig config(BootConfig config) {
        // setHidePopup(false) keeps popups on, which every test here needs; the bubble is placed
        // at the bottom with 30f.
        return config.setBubbleOption(new BubbleOption(BubblePosition.BOTTOM, 30f)).setHidePopup(false);
    }

    @Test
    public void chatPushShowsPopupAndTapOpensTheChat() throws Exception {
        // A plain Activity is enough as the one in front; the popup is attached to it.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        Map<String, String> push = new HashMap<>();
        // The push is built by hand from provider, chatId, senderName and message keys; chat id
        // uc-42 comes back in the intent the tap starts.
        push.put("provider", "channel-plugin");
        push.put("chatId", "uc-42");
        push.put("senderName", "Support");
        push.put("message", "Your order ships today");
        ChannelIO.receivePushNotification(activity, push);
        // Idling runs the posted work that shows the popup.
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        // Visibility is checked on the bubble root's parent, which the tap hides later.
        View popup = (View) activity.findViewById(R.id.ch_rootBubblePopup).getParent();
        assertEquals(View.VISIBLE, popup.getVisibility());
        assertEquals("Support", ((TextView) activity.findViewById(R.id.ch_textBubbleName)).getText().toString());
        assertEquals("Your order ships today",
                ((TextView) activity.findViewById(R.id.ch_viewBubbleMessage)).getText().toString());

        // Tapping the bubble starts ChatActivity for chat uc-42 and hides the popup.
        activity.findViewById(R.id.ch_rootBubblePopup).performClick();
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("uc-42", next.getStringExtra("chatId"));
        assertEquals(View.GONE, popup.getVisibility());
    }

    @Test
    public void replyToTheOpenChatShowsInItWithNoPopup() throws Exception {
        String chatId = server.addChat("carrot-chat", "9001", "Your order has shipped");
        // The chat is built from the intent taken from the lounge, so it is the activity in front
        // when the push arrives.
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, openChatFromLounge(openLounge(), 1, 0)).setup().get();
        RecyclerView list = chat.findViewById(R.id.ch_recyclerViewChat);
        // The chat starts with its one seeded message.
        await(() -> list.getAdapter().getItemCount() == 1);

        server.reply("carrot-chat", chatId, "It arrives at noon");
        ChannelIO.receivePushNotification(chat, server.takePushes("popup-device").get(0));
        // The reply shows up as a second item in the open chat.
        await(() -> list.getAdapter().getItemCount() == 2);
        // measure(0, 0) passes unspecified specs; the layout then gives the list child views to
        // read.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals("It arrives at noon", ((TextView) list.getChildAt(1)).getText().toString());
        // No bubble view is attached to the chat, so findViewById finds nothing.
        assertNull(chat.findViewById(R.id.ch_rootBubblePopup));
    }

    @Test
    public void marketingPushShowsFullScreenPopupAndReportsViewAndClick() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The returned chat id must appear in the view event.
        String chatId = server.sendMarketing("carrot-chat", "9001", "campaign", "cp-7", "full",
                "Spring sale: 20% off", "https://example.com/sale", null);

        ChannelIO.receivePushNotification(activity, server.takePushes("popup-device").get(0));
        // The popup reports its view as soon as it shows, so that first event marks the popup as
        // up.
        await(() -> server.marketingEvents().size() == 1);

        View content = activity.findViewById(R.id.ch_popupFullScreenPopupContent);
        assertTrue(content.isShown());
        TextView link = activity.findViewById(R.id.ch_textFullScreenPopupContentWebPageLink);
        assertEquals("Spring sale: 20% off", link.getText().toString());
        JsonObject view = server.marketingEvents().get(0);
        // The four fields are joined into one string, so a mismatch shows all of them at once.
        assertEquals("campaign/cp-7/view/" + chatId, view.get("type").getAsString() + "/"
                + view.get("id").getAsString() + "/" + view.get("event").getAsString() + "/" + view.get("chatId").getAsString());

        // Clicking the link reports a click with the link's address and closes the full-screen
        // popup.
        link.performClick();
        await(() -> server.marketingEvents().size() == 2);
        List<JsonObject> events = server.marketingEvents();
        assertEquals("click", events.get(1).get("event").getAsString());
        assertEquals("https://example.com/sale", events.get(1).get("url").getAsString());
        assertFalse(content.isShown());
    }

    @Test
    public void marketingBubbleButtonReportsItsClick() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        server.sendMarketing("carrot-chat", "9001", "oneTimeMsg", "ot-3", "bubble", "New vegetables are in",
                "https://example.com/new", "Have a look");

        ChannelIO.receivePushNotification(activity, server.takePushes("popup-device").get(0));
        // The button container exists only after the bubble has been built from the push.
        await(() -> activity.findViewById(R.id.ch_layoutBubbleLinkButtons) != null);
        ViewGroup buttons = activity.findViewById(R.id.ch_layoutBubbleLinkButtons);
        View popup = (View) activity.findViewById(R.id.ch_rootBubblePopup).getParent();
        assertEquals(View.VISIBLE, popup.getVisibility());
        assertEquals(1, buttons.getChildCount());

        buttons.getChildAt(0).performClick();
        await(() -> !server.marketingEvents().isEmpty());
        // The last event is read, since a view event may come before the click.
        JsonObject click = server.marketingEvents().get(server.marketingEvents().size() - 1);
        assertEquals("oneTimeMsg/ot-3/click/https://example.com/new", click.get("type").getAsString() + "/"
                + click.get("id").getAsString() + "/" + click.get("event").getAsString() + "/" + click.get("url").getAsString());
        // The click also hides the bubble.
        assertEquals(View.GONE, popup.getVisibility());
    }
}
