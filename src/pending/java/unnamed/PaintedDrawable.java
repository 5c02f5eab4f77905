/*
 * Adds nothing to RectPaintHolder; it only passes the paint and the shape model through.
 */
package unnamed;

import android.graphics.Paint;

public final class PaintedDrawable extends RectPaintHolder {
    public PaintedDrawable(Paint paint, ShapeModel model) {
        super(paint, model);
    }
}
