/*
 * A menu screen whose toolbar shows a custom title view and a custom back arrow. Each of the four
 * menu rows gets its own MyPageMenuClickListener, told which entry it serves by a number. Both the
 * toolbar's up button and the key fallback close the screen with finishAfterTransition, so any
 * return transition plays.
 */
package pribedor.carrot.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import pribedor.carrot.production.R;

import unnamed.Analytics;
import unnamed.AppBarViewBinding;
import unnamed.BaseActivity2;
import unnamed.MyPageMenuClickListener;

/**
 * My page, opened from the main screen's my-page button: a menu leading to the order list, the
 * user's information, the transaction list and the payment method.
 */
public class MyPageActivity extends BaseActivity2 {

    /**
     * Read by the menu listener; the value is not used.
     */
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final String getScreenName() {
        return getString(R.string.my_page);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_page);

        AppBarViewBinding toolbarLayout = AppBarViewBinding.bind(findViewById(R.id.toolbar));
        setSupportActionBar((Toolbar) toolbarLayout.toolbar);
        ((TextView) toolbarLayout.title).setText(getString(R.string.my_page));
        // A custom drawable replaces the default up arrow, and the next call makes it visible.
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.badge_back_icon);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The title text lives in the toolbar's own view, so the action bar's title is hidden to
        // avoid a duplicate.
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // The menu entries in MyPageMenuClickListener's kind order.
        findViewById(R.id.my_page_order_list).setOnClickListener(new MyPageMenuClickListener(this, 0));
        findViewById(R.id.my_page_user_info).setOnClickListener(new MyPageMenuClickListener(this, 1));
        findViewById(R.id.my_page_tx_list).setOnClickListener(new MyPageMenuClickListener(this, 2));
        findViewById(R.id.my_page_payment_method).setOnClickListener(new MyPageMenuClickListener(this, 3));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Only the up button is handled here, logging an analytics event before closing. Any other
        // item falls through to the superclass.
        if (android.R.id.home == item.getItemId()) {
            Analytics.logEvent("닫기", "네비게이션바 닫기버튼");
            finishAfterTransition();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onKeyFallback(KeyEvent event) {
        // The delegate sees the key first, and the screen then closes whatever the delegate did.
        delegate.onKeyFallback(event);
        finishAfterTransition();
    }
}
