/*
 * Runs a Runnable once, just before the view's next draw, then unregisters itself. attachOnce
 * registers the object both as a pre-draw listener and as an attach-state listener. The first
 * pre-draw removes both registrations and then runs the action, while a detach from the window
 * removes them without running it.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

public final class SingleShotPreDrawAction implements ViewTreeObserver.OnPreDrawListener, View.OnAttachStateChangeListener {
    public final Runnable action;
    public final View view;
    /**
     * The observer the listener was added to, replaced on reattach because the view may then hand
     * out a different one.
     */
    public ViewTreeObserver viewTreeObserver;

    public SingleShotPreDrawAction(View view, Runnable action) {
        this.view = view;
        this.viewTreeObserver = view.getViewTreeObserver();
        this.action = action;
    }

    public static SingleShotPreDrawAction attachOnce(View view, Runnable action) {
        if (view == null) {
            throw new NullPointerException("view == null");
        }
        SingleShotPreDrawAction OnPreDrawListener = new SingleShotPreDrawAction(view, action);
        view.getViewTreeObserver().addOnPreDrawListener(OnPreDrawListener);
        view.addOnAttachStateChangeListener(OnPreDrawListener);
        return OnPreDrawListener;
    }

    @Override
    public final boolean onPreDraw() {
        // A dead observer cannot take removals, so the view's current observer is used instead.
        if (viewTreeObserver.isAlive()) {
            viewTreeObserver.removeOnPreDrawListener(this);
        } else {
            view.getViewTreeObserver().removeOnPreDrawListener(this);
        }
        this.view.removeOnAttachStateChangeListener(this);
        this.action.run();
        // Returning true lets the pending draw go ahead.
        return true;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        this.viewTreeObserver = view.getViewTreeObserver();
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        if (this.viewTreeObserver.isAlive()) {
            this.viewTreeObserver.removeOnPreDrawListener(this);
        } else {
            this.view.getViewTreeObserver().removeOnPreDrawListener(this);
        }
        this.view.removeOnAttachStateChangeListener(this);
    }
}
