/*
 * The lazy delegate with NONE builds the dialog on first touch without locking, so only one thread
 * may reach it. The dialog is not cancelable, so back does not close it.
 */
package unnamed

import android.app.Activity
import android.app.Dialog
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog

/**
 * The user info screen's loading dialog (a spinner), made on first use and shown while the first
 * read runs.
 */
class UserInfoState(activity: Activity) {
    val dialog: Dialog by lazy(LazyThreadSafetyMode.NONE) {
        AlertDialog.Builder(activity).setView(ProgressBar(activity)).setCancelable(false).create()
    }
}
