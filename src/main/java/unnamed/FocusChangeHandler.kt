package unnamed

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import pribedor.carrot.activity.MostOrderedProductsActivity

/**
 * kind chooses both how target is cast and what reaction runs; a target of the wrong type for its
 * kind throws ClassCastException.
 */
class FocusChangeHandler(
    val kind: Int,
    val target: Any,
) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        when (kind) {
            // kind 0: the chat plugin's ChTextField focus callback (ChTextField: no file holds it)
            // kind 2: the chat plugin's own CommandPlaceHolderView focus callback; the plugin runs its own copy
            // kinds 1 and 3: material's own text field end-icon delegates (TextFieldDelegate,
            // DropdownMenuDelegate: no file holds them); the library runs its own copy
            else -> {
                // Hides the soft keyboard only on focus loss; a null view passes a null token.
                if (!hasFocus) {
                    val imm = (target as MostOrderedProductsActivity).getSystemService(Context.INPUT_METHOD_SERVICE)
                            as InputMethodManager
                    imm.hideSoftInputFromWindow(v?.windowToken, 0)
                }
            }
        }
    }
}
