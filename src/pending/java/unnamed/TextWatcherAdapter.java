package unnamed;

import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

/**
 * Kind 0 debounces edits for Qj; other kinds enable the dialog's button by input length.
 */
public final class TextWatcherAdapter implements TextWatcher {

    public final int kind;
    public final Object owner;

    public TextWatcherAdapter(int n, Object object) {
        this.kind = n;
        this.owner = object;
    }

    private final void onEditableSettled(Editable editable) {
    }

    private final void onChangeCommitted(int start, int before, int count, CharSequence text) {
    }

    private final void onChangeSettled(int start, int before, int count, CharSequence text) {
    }

    private final void onChangeStarted(int start, int before, int count, CharSequence text) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        int n = this.kind;
        if (n != 0) {
            return;
        }
        Qj qj = (Qj) this.owner;
        TaskRunner taskRunner = qj.d;
        Handler handler = qj.c;
        if (taskRunner != null) {
            // Cancels the pending run so only the latest edit, 300 ms after typing stops, is
            // handled.
            handler.removeCallbacks(taskRunner);
        }
        // Debounce: only the last change within 300 ms is handled.
        handler.postDelayed(qj.d = new TaskRunner(9, this, editable), 300L);
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int n, int n2, int n3) {
        int n4 = this.kind;
        if (n4 != 0) {
            return;
        }
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int n, int n2, int n3) {
        int n4 = this.kind;
        if (n4 == 0) {
            return;
        }
        // Empty input disables the positive button.
        int length = charSequence.toString().length();
        J90 dialog = (J90) this.owner;
        boolean empty = length == 0;
        dialog.l.setEnabled(!empty);
        TextView counterView = dialog.j;
        G90 builder = dialog.c;
        if (counterView != null) {
            dialog.j.setVisibility(8);
            // The length is never negative, so this is true only when the input is empty.
            boolean invalid = empty && length == 0 || length < -1;
            int color = !invalid ? builder.m : 0;
            sa0.Q(dialog.g, color);
            dialog.l.setEnabled(!invalid);
        }
    }
}
