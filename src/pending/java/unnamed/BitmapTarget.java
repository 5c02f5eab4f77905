/*
 * Receives a loaded bitmap together with its pool, or notice that a load was cleared.
 */
package unnamed;

import android.graphics.Bitmap;

public interface BitmapTarget {

    void onBitmapLoaded(Pool2 pool, Bitmap bitmap);

    void onLoadCleared();

}
