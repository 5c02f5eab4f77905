/*
 * Tag container whose paint-and-spec constructor allocates fresh RectF bounds, while the generic
 * constructor leaves bounds null.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.RectF;

public class RectPaintHolder extends TagContainer {
    public Object bounds;

    public RectPaintHolder(Paint paint, DrawingSpec spec) {
        super(paint, spec);
        bounds = new RectF();
    }

    public RectPaintHolder(Object first, Object second) {
        super(first, second);
    }
}
