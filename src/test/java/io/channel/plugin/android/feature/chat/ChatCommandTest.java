/*
 * Drives the chat screen's app-command input through Robolectric against the chat server, which
 * prepare seeds with two commands of one app; only one of them takes a required string parameter,
 * with three choices. Both tests start from typeSlashInANewChat, which opens a new chat and types
 * the slash once the command button shows. They read the overlay list through rows, which idles
 * the main looper and lays out the whole window so that the RecyclerView has child rows to read
 * and tap. The first test runs a command through its parameter chip, and the second presses
 * execute with the value still empty.
 */
package io.channel.plugin.android.feature.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.activity.chat.ChatActivity;
import com.dordavel.channel.plugin.android.activity.chat.utils.ChatUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowApplication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.channel.plugin.android.BootedPluginTest;
import io.channel.stub.ChatServer;

/** The chat input's app commands: "/" lists them, a parameter's choices follow the typed value, sending runs it (not with a required value empty). */
@RunWith(RobolectricTestRunner.class)
public class ChatCommandTest extends BootedPluginTest {
    @Override
    protected void prepare(ChatServer server) {
        // The message and the link both carry the {order} placeholder, and the first test expects
        // both filled with the chosen value: A-200 gives "Order A-200 ships today" and a link
        // query of order=A-200.
        server.addAppCommand("carrot-chat", "orders", "Orders", "track", "Track an order",
                "Order {order} ships today", "https://carrot.example/track?order={order}");
        // The parameter is required (true), which the second test relies on to block an empty run.
        // Two of its three choices begin with A-, so typing a- narrows the list to two.
        server.addCommandParam("carrot-chat", "orders", "track", "order", "string", true, "A-100", "A-200", "B-300");
        // A second command with no parameter, so the slash list has two rows; help is added last
        // but is listed before track.
        server.addAppCommand("carrot-chat", "orders", "Orders", "help", "What the app does", "Ask me", "https://carrot.example/help");
    }

    /** The texts of the list's rows (each row's first text), laid out as the screen shows them. */
    private static List<String> rows(RecyclerView list) {
        // Idling first lets posted adapter updates reach the RecyclerView; without the layout pass
        // after it the list has no child views and the loop reads nothing.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        View screen = list.getRootView();
        // The root is measured rather than the list alone so that the list gets its real bounds
        // inside the window, and only rows that fit in the 1920 height become children.
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 1920);
        List<String> texts = new ArrayList<>();
        // The loop reads child views, so the result is the rows on screen in their order, not the
        // adapter's items.
        for (int i = 0; i < list.getChildCount(); i++) texts.add(firstText(list.getChildAt(i)).getText().toString());
        return texts;
    }

    /**
     * Searches depth-first and returns null when a subtree holds no TextView; rows relies on every
     * row having one.
     */
    private static TextView firstText(View view) {
        if (view instanceof TextView) return (TextView) view;
        android.view.ViewGroup group = (android.view.ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            TextView found = firstText(group.getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** A new chat with "/" typed once the channel's commands loaded: the chat screen, its two commands listed. */
    private static ChatActivity typeSlashInANewChat() throws InterruptedException {
        // Robolectric records a started activity without creating it, so the intent is taken back
        // from the shadow application and built into a real ChatActivity.
        ChatUtils.createChatActivityIntent(ApplicationProvider.getApplicationContext(), "lounge").startActivity();
        ChatActivity activity = Robolectric.buildActivity(ChatActivity.class,
                Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        RecyclerView overlay = activity.findViewById(R.id.ch_recyclerViewChatOverlay);
        // The command button shows only once the channel's commands have loaded; a slash typed
        // earlier would bring no list.
        await(() -> activity.findViewById(R.id.ch_buttonChatInputCommand).getVisibility() == View.VISIBLE);
        ((EditText) activity.findViewById(R.id.ch_editChatInput)).setText("/");
        // Two items, one for each command the server was given.
        await(() -> overlay.getAdapter() != null && overlay.getAdapter().getItemCount() == 2);
        return activity;
    }

    @Test
    public void slashListsCommandsChoicesFollowTypedValueAndSendRunsIt() throws Exception {
        ShadowApplication app = Shadows.shadowOf(RuntimeEnvironment.getApplication());
        ChatActivity activity = typeSlashInANewChat();
        RecyclerView overlay = activity.findViewById(R.id.ch_recyclerViewChatOverlay);
        assertEquals(Arrays.asList("/help", "/track"), rows(overlay));

        // Child 1 is /track, going by the order asserted above; tapping it turns the input into a
        // chip for its order parameter and fills the overlay with the parameter's three choices.
        overlay.getChildAt(1).performClick();
        await(() -> overlay.getAdapter().getItemCount() == 3);
        assertEquals(Arrays.asList("A-100", "A-200", "B-300"), rows(overlay));

        ((EditText) activity.findViewById(R.id.ch_editChatCommandChipValue)).setText("a-");
        // Lower-case "a-" still keeps A-100 and A-200, so the choice filter ignores case and B-300
        // drops out.
        await(() -> overlay.getAdapter().getItemCount() == 2);
        assertEquals(Arrays.asList("A-100", "A-200"), rows(overlay));

        // Child 1 is now A-200; the idle lets the chip take that text before it is read.
        overlay.getChildAt(1).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals("A-200", ((EditText) activity.findViewById(R.id.ch_editChatCommandChipValue)).getText().toString());
        activity.findViewById(R.id.ch_buttonChatCommandInputExecute).performClick();
        // The server stores the message under the channel and member 9001 with the placeholder
        // filled in.
        await(() -> server.messageTexts("carrot-chat", "9001").contains("Order A-200 ships today"));

        assertEquals(Arrays.asList("Order A-200 ships today"), server.messageTexts("carrot-chat", "9001"));
        // The link is opened as a started activity whose data is the filled-in link.
        await(() -> app.peekNextStartedActivity() != null);
        Intent opened = app.getNextStartedActivity();
        assertEquals("https://carrot.example/track?order=A-200", opened.getDataString());
        assertTrue(activity.findViewById(R.id.ch_viewChatTextInput).getVisibility() == View.VISIBLE);
    }

    @Test
    public void runWithRequiredValueEmptyMarksItAndRunsNothing() throws Exception {
        ShadowApplication app = Shadows.shadowOf(RuntimeEnvironment.getApplication());
        ChatActivity activity = typeSlashInANewChat();
        RecyclerView overlay = activity.findViewById(R.id.ch_recyclerViewChatOverlay);
        // Laying out creates the child rows; without it getChildAt(1) would return null.
        rows(overlay); // laid out, so the rows can be tapped
        overlay.getChildAt(1).performClick();
        await(() -> overlay.getAdapter().getItemCount() == 3);

        // Execute is pressed while the required value in the chip is still empty.
        activity.findViewById(R.id.ch_buttonChatCommandInputExecute).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        // The execute button stays, the chip's card turns the orange colour, and the server and
        // the app show that nothing was sent and no link was opened.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ch_buttonChatCommandInputExecute).getVisibility());
        assertEquals(activity.getColor(R.color.ch_bgtxt_orange_lighter),
                ((CardView) activity.findViewById(R.id.ch_layoutChatCommandChip)).getCardBackgroundColor().getDefaultColor());
        assertTrue(server.messageTexts("carrot-chat", "9001").isEmpty());
        assertTrue(app.peekNextStartedActivity() == null);
    }
}
