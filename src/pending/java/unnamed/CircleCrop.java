/*
 * Scales a bitmap to cover a square whose side is the smaller requested dimension, then draws a
 * filled circle and the bitmap with the shared crop paints into a pooled square bitmap. A source
 * in the wrong config is first copied into a pooled ARGB_8888 or RGBA_F16 bitmap, which goes back
 * to the pool after drawing.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;

import java.security.MessageDigest;
import java.util.concurrent.locks.Lock;

/** A {@link BitmapTransformation} that crops an image into a circle. */
public final class CircleCrop extends BitmapTransformation {
    public static final byte[] ID_BYTES =
            ("io.channel.com.bumptech.glide.load.resource.bitmap.CircleCrop.1").getBytes(CacheKey.CHARSET);

    /**
     * The disk cache key holds only a fixed identifier, so every instance shares cached results.
     */
    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }

    @Override
    public Bitmap transform(
            BitmapReusePool pool, Bitmap toTransform, int outWidth, int outHeight) {
        Paint defaultPaint = TransformationUtils.DEFAULT_PAINT;
        int destMinEdge = Math.min(outWidth, outHeight);
        float destSize = destMinEdge;
        float radius = destSize / 2.0F;
        int srcWidth = toTransform.getWidth();
        int srcHeight = toTransform.getHeight();
        float srcWidthF = srcWidth;
        float srcHeightF = srcHeight;
        // Taking the larger ratio makes the image cover the square. A 200x100 source into 50x50
        // scales by 0.5, giving 100x50 placed at left -25 and top 0, so the overflow is cut off
        // evenly.
        float scale = Math.max(destSize / srcWidthF, destSize / srcHeightF);
        float scaledWidth = srcWidthF * scale;
        float scaledHeight = scale * srcHeightF;
        float left = (destSize - scaledWidth) / 2.0F;
        float top = (destSize - scaledHeight) / 2.0F;
        RectF destRect = new RectF(left, top, scaledWidth + left, scaledHeight + top);
        int sdkInt = Build.VERSION.SDK_INT;
        Bitmap.Config config;
        // RGBA_F16 is kept only on API 26 and above, and only when the input already uses it;
        // every other input is drawn as ARGB_8888.
        if (sdkInt >= 26 && Bitmap.Config.RGBA_F16.equals(toTransform.getConfig())) {
            config = Bitmap.Config.RGBA_F16;
        } else {
            config = Bitmap.Config.ARGB_8888;
        }
        Bitmap source;
        if (config.equals(toTransform.getConfig())) {
            source = toTransform;
        } else {
            source = pool.get(toTransform.getWidth(), toTransform.getHeight(), config);
            new Canvas(source).drawBitmap(toTransform, 0.0F, 0.0F, null);
        }
        Bitmap result = pool.get(destMinEdge, destMinEdge,
                sdkInt >= 26 && Bitmap.Config.RGBA_F16.equals(toTransform.getConfig()) ? Bitmap.Config.RGBA_F16
                : Bitmap.Config.ARGB_8888);
        // Alpha is turned on so that pixels outside the circle can be transparent in the pooled
        // result.
        result.setHasAlpha(true);
        // Drawing happens under the shared lock, and the canvas is detached from the result before
        // the lock is released.
        Lock lock = TransformationUtils.BITMAP_DRAWABLE_LOCK;
        lock.lock();
        try {
            Canvas canvas = new Canvas(result);
            canvas.drawCircle(radius, radius, radius, TransformationUtils.CIRCLE_CROP_SHAPE_PAINT);
            canvas.drawBitmap(source, null, destRect, TransformationUtils.CIRCLE_CROP_BITMAP_PAINT);
            canvas.setBitmap(null);
        } finally {
            lock.unlock();
        }
        if (!source.equals(toTransform)) {
            pool.put(source);
        }
        return result;
    }

    /**
     * All instances are equal and share one hash code, which matches the fixed cache identifier.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof CircleCrop;
    }

    @Override
    public int hashCode() {
        return -800826529;
    }
}
