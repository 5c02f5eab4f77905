/*
 * Base activity whose one helper jumps back to the main screen with a cart request.
 */
package unnamed

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the list screens opened from my page (transactions, the welcome sales bill): a toolbar
 * screen that can send the user to the main screen's cart.
 */
open class BaseListActivity : AppCompatActivity() {

    /**
     * Goes back to the main screen (reused, the screens above it closed) and asks it to show the
     * cart: MainActivity reads the "cvr" (cart view request) extra when it resumes.
     */
    fun startCartActivity() {
        // MainActivity is named by a string, so a rename is not caught at compile time; CLEAR_TOP
        // closes the screens above an existing instance, and NO_USER_ACTION keeps this screen's
        // onUserLeaveHint from firing.
        val intent = Intent().setClassName(this, MAIN_ACTIVITY)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NO_USER_ACTION)
            .putExtra("cvr", true)
        startActivity(intent)
    }

    companion object {
        private const val MAIN_ACTIVITY = "pribedor.carrot.activity.MainActivity"
    }
}
