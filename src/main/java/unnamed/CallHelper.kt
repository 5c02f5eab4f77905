/*
 * Shows a short message as a view added directly to the window manager. The message sits either
 * above the navigation bar or in the position set by the second ToastPosition value. showToast
 * removes any toast that is still up, then inflates and fills the layout. It measures the bottom
 * inset, adds the view, records it in content and sets showing. removeToast undoes that pair of
 * fields. The fields are typed Any and cast back on each use.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.graphics.Insets
import android.graphics.PixelFormat
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat


import pribedor.carrot.production.R

// Shows the app's toast: a custom_toast view added as a panel window above the navigation bar.
// (Its call-tracking half was a renamed copy of OkHttp's internal Exchange; the served OkHttp has it.)
class CallHelper {
    /**
     * True from addView until removeToast clears a non-null view; both showToast and removeToast
     * check it before removing.
     */
    @JvmField
    var showing: Boolean = false

    @JvmField
    val owner: Any

    @JvmField
    val worker: Any

    @JvmField
    val service: Any

    /**
     * The toast view currently added to the window, or null when none; replaced on every
     * showToast.
     */
    @JvmField
    var content: Any? = null

    constructor(context: Context) {
        this.owner = context
        // Main-looper handler, so the runnable posted after each toast runs on the UI thread.
        this.worker = Handler(Looper.getMainLooper())

        val service: Any? = context.getSystemService(Context.WINDOW_SERVICE)
        // The cast fails here if the window service is null or not a WindowManager.
        this.service = service as WindowManager
    }

    public fun showToast(message: String, fullWidth: Boolean = false, duration: Long = 500L, position: ToastPosition = ToastPosition.BOTTOM) {
        // Removing first keeps content pointing at a single added view, so the old one is never
        // left in the window without a reference.
        if (this.showing) {
            removeToast()
        }
        val context: Context = this.owner as Context
        val view: View? = LayoutInflater.from(context).inflate(R.layout.custom_toast, null)
        this.content = view

        val tvMessage: TextView? = view?.findViewById(R.id.tv_message)
        val view2: View? = this.content as View?
        val imvClose: ImageView? = view2?.findViewById(R.id.imv_close)

        tvMessage?.setText(message)
        // The close icon is shown only for full-width toasts.
        imvClose?.visibility = if (fullWidth) View.VISIBLE else View.GONE

        imvClose?.setOnClickListener(ViewClickListener(19, this))

        // Fallback bottom inset in pixels. It is kept when the activity lookup or inset query
        // throws or returns null.
        var bottomInset: Int = 150

        try {
            // Any exception from a null current activity or the BaseActivity2 cast is caught
            // below.
            val mainActivity: Activity = (AppContext.instance.currentActivity.activity as BaseActivity2)

            // API 30 and later read navigation-bar insets from the platform; older versions use
            // the AndroidX compat equivalent.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val insets: Insets? = mainActivity.window.decorView.rootWindowInsets?.getInsets(WindowInsets.Type.navigationBars())
                bottomInset = insets?.bottom ?: bottomInset
            } else {
                val insets =
                    ViewCompat.getRootWindowInsets(mainActivity.window.decorView)?.getInsets(WindowInsetsCompat.Type.navigationBars())
                bottomInset = insets?.bottom ?: bottomInset
            }
        } catch (e: Exception) {
            // Ignore errors, use default value
        }

        val dp8: Int = ConditionChecker.dpToPx(8, this.owner as Context)

        val params: WindowManager.LayoutParams = WindowManager.LayoutParams()
        params.width = if (fullWidth) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        params.format = PixelFormat.TRANSLUCENT
        params.windowAnimations = android.R.style.Animation_Toast
        params.type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL
        // Not focusable and not touch-modal, so the toast takes no key focus and touches outside
        // it reach the windows behind.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        val i = 80
        val j = 17

        // Ordinal 0 gives gravity 80 and ordinal 1 gives 17; any other ToastPosition value throws.
        params.gravity = when (position.ordinal) {
            0 -> i
            1 -> j
            else -> throw NoWhenBranchMatchedException()
        }

        // Only the bottom position is offset. For example, a 48 px inset plus a dp8 of 16 puts the
        // toast 64 px up.
        params.y = if (position == ToastPosition.BOTTOM) bottomInset + dp8 else 0

        val windowManager: WindowManager = this.service as WindowManager
        val view3: View? = this.content as View?
        windowManager.addView(view3, params)

        this.showing = true

        val mainHandler: Handler = this.worker as Handler
        val action: Runnable = ActionRunnable(17, this)
        // ActionRunnable runs after duration milliseconds, which defaults to 500.
        mainHandler.postDelayed(action, duration)
    }

    public fun showMessage(message: String) {
        showToast(message)
    }

    public fun removeToast() {
        // Does nothing unless showing is true and content is non-null.
        if (this.showing) {
            val view: View? = this.content as View?
            if (view != null) {
                try {
                    val windowManager: WindowManager = this.service as WindowManager
                    windowManager.removeView(view)
                } catch (e: IllegalArgumentException) {
                }
                this.content = null
                this.showing = false
            }
        }
    }
}
