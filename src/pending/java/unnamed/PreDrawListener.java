/*
 * Runs before each draw and always lets the draw proceed. Kind 0 calls q(0) on a
 * CoordinatorLayout; any other kind reads the tracked view's rotation and calls onRotationChanged
 * only when it differs from the last seen value, storing the new value first.
 */
package unnamed;

import android.view.ViewTreeObserver;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final int kind;
    public final Object target;

    public PreDrawListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final boolean onPreDraw() {
        switch (this.kind) {
            case 0:
                ((CoordinatorLayout) this.target).q(0);
                return true;
            default:
                RotationTracker tracker = (RotationTracker) this.target;
                float rotation = tracker.view.getRotation();
                if (tracker.lastRotation != rotation) {
                    tracker.lastRotation = rotation;
                    tracker.onRotationChanged();
                }
                return true;
        }
    }
}
