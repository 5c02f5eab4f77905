/*
 * Pairs a keyword field with its clear button. The constructor installs the shared
 * ViewClickHandler with this object as its target, so both views must already exist when it is
 * built.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

/**
 * A screen's keyword input with its clear button (the most-ordered products' filter): a click on
 * the clear button empties the field (ViewClickHandler kind 9).
 */
public final class InputScreen {
    public final EditText inputField;
    public final View clearButton;

    public InputScreen(EditText inputField, View clearButton) {
        this.inputField = inputField;
        this.clearButton = clearButton;
        clearButton.setOnClickListener(new ViewClickHandler(9, this));
    }
}
