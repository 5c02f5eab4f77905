package unnamed;

import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;

/**
 * Kind 0 debounces edits for ListItemHolder; other kinds enable the dialog's button by input length.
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
        ListItemHolder qj = (ListItemHolder) this.owner;
        TaskRunner taskRunner = qj.adapter;
        Handler handler = qj.handler;
        if (taskRunner != null) {
            // Cancels the pending run so only the latest edit, 300 ms after typing stops, is
            // handled.
            handler.removeCallbacks(taskRunner);
        }
        // Debounce: only the last change within 300 ms is handled.
        handler.postDelayed(qj.adapter = new TaskRunner(9, this, editable), 300L);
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
        // Other kinds: material-dialogs' own input-dialog watcher (positive button by input length); the library runs its own copy
    }
}
