/*
 * Links the chat input bar's text field to its clear button. The constructor installs the shared
 * ViewClickHandler and passes this holder to it, so the handler can reach the field.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

/**
 * The chat's message input bar: the text field and its clear button, which empties the field
 * (ViewClickHandler kind 19).
 */
public final class InputBarHolder {
    public final EditText inputField;
    public final View clearButton;

    public InputBarHolder(EditText inputField, View clearButton) {
        this.inputField = inputField;
        this.clearButton = clearButton;
        clearButton.setOnClickListener(new ViewClickHandler(19, this));
    }
}
