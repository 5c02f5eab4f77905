/*
 * target is typed Object and cast by kind, so it must be a CallHelper for kind 19.
 */
package unnamed;

import android.view.View;

/**
 * A click listener that switches on its kind; kind 19 is the toast's close button and removes the
 * CallHelper's toast window at once.
 */
public final class ViewClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ViewClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        // Any kind other than 19 makes a click do nothing.
        switch (kind) {
            case 19:
                ((CallHelper) target).removeToast();
                break;
            default:
                break;
        }
    }
}
