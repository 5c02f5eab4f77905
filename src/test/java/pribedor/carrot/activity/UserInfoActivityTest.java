/*
 * Opens UserInfoActivity against the ServedAppTest server and polls until a known user name
 * appears among the row values. The test then checks the company value too, and scrolls to the
 * last adapter position to read the footer's version text. values() reads the user_info_item_value
 * text of each laid-out row.
 */
package pribedor.carrot.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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

import java.util.ArrayList;
import java.util.List;

import pribedor.carrot.ServedAppTest;
import pribedor.carrot.production.R;

/** The user info job: the screen shows the signed-in user's rows served by the REST server. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest extends ServedAppTest {

    /**
     * Children without a value view, such as the footer, are skipped. Only rows that are laid out
     * are read.
     */
    private static List<String> values(RecyclerView list) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView value = list.getChildAt(i).findViewById(R.id.user_info_item_value);
            if (value != null) {
                texts.add(value.getText().toString());
            }
        }
        return texts;
    }

    @Test
    public void showsTheUsersRowsFromTheServer() throws Exception {
        ActivityController<UserInfoActivity> controller = Robolectric.buildActivity(UserInfoActivity.class).setup();
        RecyclerView list = controller.get().findViewById(R.id.recycler_view);
        List<String> shown = values(list);
        // Polls up to 100 rounds of a 50 ms sleep, a main-looper idle and a fixed-size layout,
        // re-reading the values each time.
        for (int i = 0; i < 100 && !shown.contains("Kim Minji"); i++) {
            Thread.sleep(50);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            shown = values(list);
        }
        assertTrue(shown.toString(), shown.contains("Kim Minji"));
        assertTrue(shown.toString(), shown.contains("Carrot Kitchen"));
        // Scrolling alone does not create the footer. The layout call that follows binds the last
        // position, so findViewById can reach it.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        list.layout(0, 0, 1080, 1920);
        TextView version = list.findViewById(R.id.user_info_footer_version_view);
        // The expected footer text is the user_info_footer_version string formatted with "1.0" and
        // 1L.
        assertEquals(controller.get().getString(R.string.user_info_footer_version, "1.0", 1L), version.getText().toString());
        controller.pause().stop().destroy();
    }
}
