/*
 * Hides the soft keyboard whenever a view loses focus; gaining focus does nothing, and a null view
 * passes a null window token.
 */
package unnamed

import android.view.View
import android.view.inputmethod.InputMethodManager

class FocusHideKeyboardListener : View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (!hasFocus) {
            ((AppContext.instance.application.getSystemService("input_method")) as InputMethodManager).hideSoftInputFromWindow(
                view?.windowToken,
                0
            )
        }
    }

}
