/*
 * Draws one indicator dot as a circle at the stored centre, taking radius, colors and style from
 * the lV settings in paintHolder.b. Nothing is drawn while animator is null.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

public final class DotIndicatorDrawer {
    public go activeAnimator;
    public go animator;
    public RectPaintHolder paintHolder;
    public RectPaintHolder activePaintHolder;
    public RectPaintHolder activePaintHolderAlt;
    public PaintedDrawable dotStyle;
    public go colorAnimator;
    public go fillAnimator;
    public go scaleAnimator;
    public go strokeAnimator;
    public int selectedPosition;
    public int centerX, centerY;

    public DotIndicatorDrawer() {
    }

    public final void draw(Canvas canvas, boolean z) {
        if (this.animator == null) {
            return;
        }
        int i = this.selectedPosition;
        int i2 = this.centerX;
        int i3 = this.centerY;
        RectPaintHolder rectPaintHolder = (this.paintHolder);
        lV lVVar = (lV) rectPaintHolder.b;
        float f = lVVar.a;
        int i4 = lVVar.g;
        float f2 = lVVar.h;
        int i5 = lVVar.j;
        int i6 = lVVar.i;
        int i7 = lVVar.r;
        V5 lVVarA = lVVar.a();
        // The radius is multiplied by factor h for SCALE when z is false and for SCALE_DOWN when z
        // is true; for example, radius 6 with factor 0.5 draws radius 3.
        if ((lVVarA == V5.SCALE && !z) || (lVVarA == V5.SCALE_DOWN && z)) {
            f *= f2;
        }
        // A selectedPosition that differs from r takes color i instead of color j.
        if (i != i7) {
            i5 = i6;
        }
        // Under FILL, when the position differs from r, the paint in c is used with stroke width
        // g; otherwise the paint in a is used.
        Paint paint = (lVVarA == V5.FILL && i != i7) ? (Paint) rectPaintHolder.c : (Paint) rectPaintHolder.a;
        if (lVVarA == V5.FILL && i != i7) {
            paint.setStrokeWidth(i4);
        }
        paint.setColor(i5);
        canvas.drawCircle(i2, i3, f, paint);
    }
}
