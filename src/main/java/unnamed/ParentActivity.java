package unnamed;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Root of the app's screens: an AppCompat activity (the app theme is an AppCompat theme without an
 * action bar). BaseActivity2 adds the lifecycle, broadcast and key handling on top of it.
 */
public abstract class ParentActivity extends AppCompatActivity {
}
