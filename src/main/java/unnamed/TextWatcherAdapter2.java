/*
 * Base TextWatcher with empty before- and on-change callbacks, leaving subclasses to implement
 * afterTextChanged; onTextChanged is final, so subclasses cannot override it.
 */
package unnamed;

import android.text.TextWatcher;

public abstract class TextWatcherAdapter2 implements TextWatcher {
    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
