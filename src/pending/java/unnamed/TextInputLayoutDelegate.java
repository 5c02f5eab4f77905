/*
 * Keeps an InputFieldState bound to whichever EditText a TextInputLayout currently holds. When
 * that field changes, the shared text watcher moves from the old field to the new one, and the new
 * field is handed to the icon delegate. A call with the same EditText returns early, so repeated
 * calls change nothing.
 */
package unnamed;

import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

public final class TextInputLayoutDelegate {

    public final InputFieldState state;

    public TextInputLayoutDelegate(InputFieldState state) {
        this.state = state;
    }

    public final void setEditText(TextInputLayout textInputLayout) {
        InputFieldState state = this.state;
        // The identity comparison also covers the case where both are null.
        if (state.editText == textInputLayout.getEditText()) {
            return;
        }
        TextView textView = state.editText;
        InputTextWatcher watcher = state.textWatcher;
        if (textView != null) {
            textView.removeTextChangedListener(watcher);
            // Only the icon delegate's own focus listener is cleared, so a listener installed
            // elsewhere stays on the old field.
            if (state.editText.getOnFocusChangeListener() == state.getIconDelegate().getFocusListener()) {
                state.editText.setOnFocusChangeListener(null);
            }
        }
        EditText editText2 = textInputLayout.getEditText();
        state.editText = editText2;
        if (editText2 != null) {
            editText2.addTextChangedListener(watcher);
        }
        // Runs even when the layout has no EditText, so the icon delegate is then told about a
        // null field.
        state.getIconDelegate().onEditTextAttached(state.editText);
        state.applyIconDelegate(state.getIconDelegate());
    }
}
