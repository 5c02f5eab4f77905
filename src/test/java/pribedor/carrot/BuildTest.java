/*
 * Checks that the build's resource ids resolve in Robolectric: the package name, the app's own
 * string, the plugin library's R id for the same string, and an appcompat layout that loads.
 */
package pribedor.carrot;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pribedor.carrot.production.R;

/** The build's resources: aapt's R ids resolve in Robolectric's Android. */
@RunWith(RobolectricTestRunner.class)
public class BuildTest {
    @Test
    public void resourcesOfTheAppAndItsLibrariesLoad() {
        Context context = ApplicationProvider.getApplicationContext();
        assertEquals("pribedor.carrot.production", context.getPackageName());
        assertEquals("Carrot", context.getString(R.string.app_name));
        // a library's own R points into the same table
        assertEquals(context.getString(R.string.app_name),
                context.getString(com.dordavel.channel.plugin.android.R.string.app_name));
        // getLayout throws Resources.NotFoundException for an id it cannot find, so the call
        // itself is the check.
        context.getResources().getLayout(androidx.appcompat.R.layout.abc_action_bar_title_item);
    }
}
