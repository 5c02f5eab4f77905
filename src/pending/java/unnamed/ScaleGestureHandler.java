/*
 * Forwards pinch gestures from an Android ScaleGestureDetector to the J9 held in attacher. Each
 * scale step passes its factor and focus point on. When the gesture ends with e() below d, it
 * posts an H9 built from e(), d and the centre of the rectangle from c(j).
 */
package unnamed;

import android.content.Context;
import android.graphics.RectF;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

public final class ScaleGestureHandler implements ScaleGestureDetector.OnScaleGestureListener {

    public final J9 attacher;
    public boolean isDragging;
    public float lastTouchX;
    public float lastTouchY;
    public final float minimumFlingVelocity;
    public final ScaleGestureDetector scaleDetector;
    public final float touchSlop;
    public VelocityTracker velocityTracker;

    public int activePointerId = -1;
    public int activePointerIndex = 0;

    public ScaleGestureHandler(J9 baseImageScaler, Context context) {
        // Passing this as the listener makes the detector call onScaleBegin, onScale and
        // onScaleEnd below.
        ScaleGestureDetector scaleGestureDetector = new ScaleGestureDetector(context, this);
        this.scaleDetector = scaleGestureDetector;
        this.attacher = baseImageScaler;
        ViewConfiguration viewConfiguration = ViewConfiguration.get(context);
        // Both values are scaled for the display density of the given context.
        this.minimumFlingVelocity = viewConfiguration.getScaledMinimumFlingVelocity();
        this.touchSlop = viewConfiguration.getScaledTouchSlop();
    }

    @Override // android.view.ScaleGestureDetector.OnScaleGestureListener
    public final boolean onScale(ScaleGestureDetector scaleGestureDetector) {
        float scaleFactor = scaleGestureDetector.getScaleFactor();
        // Returning false for a NaN or infinite factor lets the detector keep accumulating
        // movement until a step is handled.
        if (Float.isNaN(scaleFactor) || Float.isInfinite(scaleFactor)) {
            return false;
        }
        float focusX = scaleGestureDetector.getFocusX();
        float focusY = scaleGestureDetector.getFocusY();
        ((eg0) attacher).f(scaleFactor, focusX, focusY);
        return true;
    }

    @Override // android.view.ScaleGestureDetector.OnScaleGestureListener
    public final boolean onScaleBegin(ScaleGestureDetector scaleGestureDetector) {
        return true;
    }

    @Override // android.view.ScaleGestureDetector.OnScaleGestureListener
    public final void onScaleEnd(ScaleGestureDetector scaleGestureDetector) {
        J9 attacher = this.attacher;
        View view = attacher.d();
        // Animate back up when the gesture ended below the minimum scale.
        if (view != null && attacher.e() < attacher.d) {
            attacher.a();
            RectF rect = attacher.c(attacher.j);
            // With no rectangle from c(j), nothing is posted and e() stays below d.
            if (rect != null) {
                // Posting to the view runs H9 on the UI thread after the current event has been
                // handled.
                view.post(new H9(attacher, attacher.e(), attacher.d, rect.centerX(), rect.centerY()));
            }
        }
    }
}
