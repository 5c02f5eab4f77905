package pribedor.carrot.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.CartItem2;

/** Deep links: a VIEW intent with the manifest's scheme reaches SchemeActivity, which opens the screen its host names. */
@RunWith(RobolectricTestRunner.class)
public class SchemeActivityTest {

    /**
     * Runs before each test, so open() always sees the permission granted; the last test shows
     * that SchemeActivity stays open rather than routing while it is denied.
     */
    @Before
    public void grantPhoneState() {
        shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
    }

    /** Delivers the link as Android does and returns the intent of the screen the link opened. */
    private static Intent open(String link) throws Exception {
        // The BROWSABLE category and the app's own package make resolution match how a browser
        // link reaches this app, limited to this app's components.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE)
                .setPackage(ApplicationProvider.getApplicationContext().getPackageName());
        // With no flags, a link the manifest does not claim resolves to null, and the next line
        // then fails the test.
        ResolveInfo target = ApplicationProvider.getApplicationContext().getPackageManager().resolveActivity(view, 0);
        assertEquals(link, SchemeActivity.class.getName(), target.activityInfo.name);
        // setup() runs the activity through create, start and resume, so routing happens inside
        // this one call.
        Activity scheme = Robolectric.buildActivity(SchemeActivity.class, view).setup().get();
        // Routing ends with SchemeActivity finishing itself, so it never stays on screen.
        assertTrue(link, scheme.isFinishing());
        // Removes and returns the oldest started intent, so each open() sees only the screen its
        // own link started.
        return shadowOf(scheme).getNextStartedActivity();
    }

    private static String screen(Intent routed) {
        // The greedy regex drops everything up to the last dot, so ".MainActivity" and
        // "pribedor.carrot.activity.MainActivity" both become "MainActivity".
        return routed.getComponent().getShortClassName().replaceFirst(".*\\.", "");
    }

    @Test
    public void routesEachHostToItsScreen() throws Exception {
        Intent cart = open("carrot://cart?action=view");
        assertEquals("MainActivity", screen(cart));
        assertTrue(cart.getBooleanExtra("cvr", false));
        assertEquals("CartConfirmActivity", screen(open("carrot://cart?action=view&just=true")));

        // The query values are parsed into the parcelled CartItem2: product_seq 1001 becomes
        // productId 1001L and amount 3 becomes 3.
        Intent add = open("carrot://cart?action=add&product_seq=1001&amount=3");
        assertEquals("MainActivity", screen(add));
        CartItem2 item = add.getParcelableExtra("p.i.a.t.c.r");
        assertEquals(Long.valueOf(1001), item.productId);
        assertEquals(Integer.valueOf(3), item.amount);

        Intent basket = open("carrot://basket/42?action=view");
        assertEquals("MainActivity", screen(basket));
        assertEquals(42L, basket.getLongExtra("dvr", -1));
        // The basket id comes from the path segment, and just=1 counts as the flag just as
        // just=true does.
        Intent detail = open("carrot://basket/42?action=view&just=1");
        assertEquals("OrderDetailActivity", screen(detail));
        assertEquals(42L, detail.getLongExtra("b.i", -1));

        Intent payment = open("carrot://payment?action=register");
        assertEquals("MainActivity", screen(payment));
        assertTrue(payment.getBooleanExtra("rpmvr", false));
        assertEquals("PaymentInfoActivity", screen(open("carrot://payment?action=register&just=true")));
    }

    @Test
    public void unknownHostOpensTheMainScreen() throws Exception {
        Intent routed = open("carrot://somewhere/else?x=1");
        assertEquals("MainActivity", screen(routed));
        // getExtras() returns null when no extra was ever put, so both null and empty mean that no
        // screen-specific data was sent.
        assertTrue(routed.getExtras() == null || routed.getExtras().isEmpty());
    }

    @Test
    public void aGrantWhenAskedRoutesTheLinkWithNoDialog() {
        Application app = ApplicationProvider.getApplicationContext();
        // This overrides the grant made in @Before for this test only.
        shadowOf(app).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("carrot://cart?action=view&just=true"));
        SchemeActivity scheme = Robolectric.buildActivity(SchemeActivity.class, view).setup().get();
        // Not finishing shows that the link is held until the permission result arrives.
        assertFalse(scheme.isFinishing());
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // The shadow grant is set before the callback, matching the state the system would be in
        // when it reports a grant.
        scheme.onRequestPermissionsResult(SchemeActivity.REQUEST_PHONE_STATE,
                new String[]{Manifest.permission.READ_PHONE_STATE}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("CartConfirmActivity", screen(shadowOf(scheme).getNextStartedActivity()));
        assertNull(ShadowDialog.getLatestDialog());
    }
}
