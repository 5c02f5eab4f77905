/*
 * Drives the sales-bill screen through its date fields and search button, and checks that the
 * period's PDF is written to the cache directory and opened in a preview dialog fragment. start()
 * pins the JVM's default time zone and stop() restores it, because the period runs from the first
 * day's start to the last day's end in that zone. pick() answers the newest DatePickerDialog.
 * awaitPreview() polls the main looper until the fragment tagged "PdfPreviewDialogFragment"
 * exists, because the download finishes off the main thread. The inherited server serves the PDF,
 * and stopping it makes any request fail.
 */
package pribedor.carrot.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import com.bhuvaneshw.pdf.PdfViewer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDatePickerDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.TimeZone;

import pribedor.carrot.ServedAppTest;
import pribedor.carrot.production.R;
import unnamed.PdfPreviewFragment;

/** The welcome sales-bill job: two picked dates load the period's PDF from the server into the preview. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeSalesBillPdfActivityTest extends ServedAppTest {
    /**
     * Holds the default zone from before the test. TimeZone.setDefault is process-wide, so without
     * restoring it the Seoul zone would carry into later tests in the same JVM.
     */
    private TimeZone zone;

    @Before
    public void start() throws Exception {
        zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Seoul")); // the users' (and the server's) zone
    }

    @After
    public void stop() {
        TimeZone.setDefault(zone);
    }

    /**
     * Clicks the field so it opens a DatePickerDialog, sets the date on the newest one and presses
     * OK. It then idles the main looper so the field's date listener runs and writes its text. The
     * month is zero-based, as in DatePickerDialog: pick(field, 2024, 11, 4) leaves "2024-12-04",
     * as the first test checks.
     */
    private static void pick(TextView field, int year, int month, int day) {
        field.performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDatePickerDialog.getLatestDialog();
        dialog.updateDate(year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks 2024-12-01 to 2024-12-04 and searches. */
    private static void searchDecemberFirstToFourth(WelcomeSalesBillPdfActivity activity) {
        pick(activity.findViewById(R.id.cti_start_date), 2024, 11, 1);
        pick(activity.findViewById(R.id.cti_end_date), 2024, 11, 4);
        activity.findViewById(R.id.cti_search).performClick();
    }

    /**
     * Waits up to 200 rounds of 50 ms (about 10 s) for the preview fragment, idling the main
     * looper each round so the download's posted result can add it. The last idle lets the
     * fragment finish creating its view before the caller reads it.
     */
    private static PdfPreviewFragment awaitPreview(WelcomeSalesBillPdfActivity activity) throws InterruptedException {
        PdfPreviewFragment preview = null;
        for (int i = 0; i < 200 && preview == null; i++) {
            Thread.sleep(50);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            preview = (PdfPreviewFragment) activity.getSupportFragmentManager().findFragmentByTag("PdfPreviewDialogFragment");
        }
        assertNotNull("no preview shown", preview);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return preview;
    }

    @Test
    public void loadsThePeriodsPdfIntoThePreview() throws Exception {
        ActivityController<WelcomeSalesBillPdfActivity> controller =
                Robolectric.buildActivity(WelcomeSalesBillPdfActivity.class).setup();
        WelcomeSalesBillPdfActivity activity = controller.get();
        searchDecemberFirstToFourth(activity);
        assertEquals("2024-12-04", ((TextView) activity.findViewById(R.id.cti_end_date)).getText().toString());
        PdfPreviewFragment preview = awaitPreview(activity);

        File file = new File(activity.getCacheDir(), "신용카드_매출전표.pdf");
        // US-ASCII is enough here, because the checks look only for ASCII text in the bytes; other
        // bytes just become replacement characters.
        String pdf = new String(Files.readAllBytes(file.toPath()), StandardCharsets.US_ASCII);
        assertTrue(pdf, pdf.startsWith("%PDF-") && pdf.contains("Company: Carrot Kitchen"));
        // From the first day's start to the last day's end: the 12-02 order and the 12-04 (17:13) transfer only.
        assertTrue(pdf, pdf.contains("Period: 2024-12-01 to 2024-12-04"));
        assertTrue(pdf, pdf.contains("Net change in period: 31,000"));

        PdfViewer viewer = preview.requireView().findViewById(R.id.pdf_viewer);
        // The source must be an https URL on the viewer's asset host, with the local file's path
        // encoded after /file/.
        String source = viewer.getSource();
        assertTrue(source, source.startsWith("https://pdfviewer-assets.bhuvaneshw.app/file/"));
        // The viewer's file loader decodes the request path, then the file URI's path once more.
        assertEquals(file.getAbsolutePath(), Uri.decode(Uri.parse(source).getPath().substring("/file/".length())));
        // Runs the rest of the lifecycle so the activity is destroyed before the next test.
        controller.pause().stop().destroy();
    }

    @Test
    public void aPdfThatComesAfterTheUserLeftShowsOnReturn() throws Exception {
        ActivityController<WelcomeSalesBillPdfActivity> controller =
                Robolectric.buildActivity(WelcomeSalesBillPdfActivity.class).setup();
        WelcomeSalesBillPdfActivity activity = controller.get();
        searchDecemberFirstToFourth(activity);
        controller.pause().saveInstanceState(new Bundle()).stop(); // the user leaves before the PDF comes
        // The preview fragment must still be added while the activity is stopped with its state
        // saved; awaitPreview looks in the fragment manager, not on the screen.
        PdfPreviewFragment preview = awaitPreview(activity);

        // Bringing the activity back must show the preview's dialog.
        controller.start().resume();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(preview.requireDialog().isShowing());
        controller.pause().stop().destroy();
    }

    @Test
    public void withoutAnEndDateShowsAMessageAndAsksNothing() throws Exception {
        ActivityController<WelcomeSalesBillPdfActivity> controller =
                Robolectric.buildActivity(WelcomeSalesBillPdfActivity.class).setup();
        WelcomeSalesBillPdfActivity activity = controller.get();
        server.stop(); // a server call would now end in a connection error instead
        pick(activity.findViewById(R.id.cti_start_date), 2024, 11, 1);
        // Searches with only the start date picked.
        activity.findViewById(R.id.cti_search).performClick();
        // A fixed wait instead of polling: the test checks that nothing happens, so it can only
        // give a stray request time to fail.
        Thread.sleep(300);
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView desc = dialog.findViewById(R.id.dialog_desc);
        assertEquals(activity.getString(R.string.welcome_sales_bill_pick_dates), desc.getText().toString());
        // No preview fragment and no cache file mean the search stopped at the date check and
        // never reached the server.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("PdfPreviewDialogFragment"));
        assertFalse(new File(activity.getCacheDir(), "신용카드_매출전표.pdf").exists());
        controller.pause().stop().destroy();
    }
}
