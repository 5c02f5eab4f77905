package pribedor.carrot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.work.WorkManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import pribedor.carrot.worker.ApplicationInitializingWork;

/** The program's start: the launcher opens the main screen, which shows the user's office and its products from the server. */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends ServedAppTest {

    @Test
    public void launcherOpensTheMainScreenWithTheOfficesProducts() throws Exception {
        Activity shown = StartApp.launch();
        assertEquals("pribedor.carrot.activity.MainActivity", shown.getClass().getName());
        List<String> texts = StartApp.texts(shown.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("Seoul East Office"));
        assertTrue(texts.toString(), texts.contains("Carrot 1kg"));
        // the splash handed the start-up data work to WorkManager
        assertEquals(1, WorkManager.getInstance(shown).getWorkInfosByTag(ApplicationInitializingWork.class.getName()).get().size());
    }
}
