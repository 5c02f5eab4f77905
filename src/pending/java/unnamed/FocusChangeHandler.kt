package unnamed

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import io.channel.plugin.android.feature.chat.command.input.CommandPlaceHolderView
import io.channel.plugin.android.view.form.ChTextField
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
            0 -> ChTextField.b(target as ChTextField, v, hasFocus)
            1 -> {
                val delegate = target as TextFieldDelegate
                delegate.setText(delegate.getText())
            }
            2 -> CommandPlaceHolderView.c(target as CommandPlaceHolderView, v, hasFocus)
            3 -> {
                val delegate = target as DropdownMenuDelegate
                delegate.focused = hasFocus
                delegate.refreshUi()
                // Losing focus also deactivates the menu and clears its pending flag.
                if (!hasFocus) {
                    delegate.setActive(false)
                    delegate.pending = false
                }
            }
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
