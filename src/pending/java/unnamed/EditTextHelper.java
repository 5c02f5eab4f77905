package unnamed;

import android.content.res.TypedArray;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Adds emoji support to an EditText through a TaskCallback whose value is an EmojiEditHelper. It
 * wraps the text view's key listener and input connection in emoji-aware wrappers and reads an
 * enabled flag from the view's XML attributes. That flag drives the helper's text watcher, which
 * is unregistered from the emoji registry and reprocessed when the flag changes.
 */
public final class EditTextHelper
{
    public final EditText editText;
    public final TaskCallback delegate;

    public EditTextHelper(EditText editText)
    {
        this.editText = editText;
        this.delegate = new TaskCallback(editText);
    }

    /**
     * Returns number listeners and already-wrapped listeners unchanged and returns null for null;
     * any other listener is wrapped once.
     */
    public final KeyListener wrapKeyListener(KeyListener keyListener) {
        if (keyListener instanceof NumberKeyListener || keyListener instanceof EmojiKeyListenerWrapper)
        {
            return keyListener;
        }
        else if (null == keyListener)
        {
            return null;
        }
        else if (keyListener instanceof NumberKeyListener)
        {
            return keyListener;
        }
        else
        {
            return new EmojiKeyListenerWrapper(keyListener);
        }
    }

    /**
     * Index 14 of TEXT_VIEW defaults to true when the attribute is missing. The typed array is
     * recycled in finally even if reading fails, before the flag is applied.
     */
    public final void readAttributes(AttributeSet attrs, int defStyleAttr) {
        TypedArray a = this.editText.getContext()
                .obtainStyledAttributes(attrs, Styleables.TEXT_VIEW, defStyleAttr, 0);
        boolean enabled;
        try {
            if (a.hasValue(14)) {
                enabled = a.getBoolean(14, true);
            } else {
                enabled = true;
            }
        } finally {
            a.recycle();
        }
        this.setEnabled(enabled);
    }

    /**
     * A null connection is returned as null, and an already-wrapped one is returned as is, so
     * repeated calls never wrap twice.
     */
    public final EmojiInputConnectionWrapper createInputConnection(InputConnection connection, EditorInfo outAttrs) {
        if (connection != null) {
            EmojiEditHelper helper = (EmojiEditHelper) this.delegate.value;
            if (!(connection instanceof EmojiInputConnectionWrapper)) {
                connection = new EmojiInputConnectionWrapper((EditText) helper.editText, connection, outAttrs);
            }
        }
        return (EmojiInputConnectionWrapper) connection;
    }

    /**
     * Does nothing when the flag is unchanged. Otherwise it removes the watcher's init callback
     * from the registry under its write lock, stores the flag and, when enabling, reprocesses the
     * text with the registry's current load state.
     */
    public final void setEnabled(boolean enabled)
    {
        EmojiWatcher r = (EmojiWatcher) ((EmojiEditHelper) this.delegate.value).textWatcher;
        if (r.enabled != enabled)
        {
            if (r.initCallback != null)
            {
                EmojiRegistry registry = EmojiRegistry.getInstance();
                EmojiInitCallback callback = r.initCallback;
                ArgumentChecks.checkNotNull(callback, "initCallback cannot be null");
                final ReentrantReadWriteLock lock = registry.lock;
                lock.writeLock().lock();
                try {
                    registry.initCallbacks.remove(callback);
                } finally {
                    lock.writeLock().unlock();
                }
            }
            r.enabled = enabled;
            if (enabled)
            {
                int loadState = EmojiRegistry.getInstance().getLoadState();
                EmojiWatcher.reprocess(r.editText, loadState);
            }
        }
    }
}
