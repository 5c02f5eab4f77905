/*
 * Reduces a rectangle to a single float measurement.
 */
package unnamed;

import android.graphics.RectF;

public interface RectMeasurer {
   float measure(RectF rect);
}
