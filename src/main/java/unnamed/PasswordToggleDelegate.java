/*
 * Keeps a password field's visibility toggle in step with the field's masking.
 */
package unnamed;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

/**
 * The show/hide toggle of a password field: a click on the toggle view (ViewClickHandler kind 13)
 * swaps the field's masking, and refreshState() marks the toggle view as activated while the text
 * is shown.
 */
public final class PasswordToggleDelegate {
    public EditText textField;
    public final View toggleView;

    public PasswordToggleDelegate(EditText textField, View toggleView) {
        this.textField = textField;
        this.toggleView = toggleView;
        // The click handler receives this delegate, so it can reach both the field and
        // refreshState().
        toggleView.setOnClickListener(new ViewClickHandler(13, this));
        // Runs once at construction so the toggle matches the field before any click.
        refreshState();
    }

    /** Activated = the password is visible (no masking transformation). */
    public final void refreshState() {
        // With no field, masked is false, but the toggle still stays off because activation also
        // needs a field.
        boolean masked = textField != null && textField.getTransformationMethod() instanceof PasswordTransformationMethod;
        toggleView.setActivated(textField != null && !masked);
    }
}
