/*
 * Writes a bitmap resource to a file, taking the compression format and quality from the decode
 * options. The format comes from COMPRESSION_FORMAT when it is set; otherwise bitmaps with alpha
 * become PNG and opaque ones JPEG. Quality comes from COMPRESSION_QUALITY. The file stream is
 * wrapped in a pooled buffered stream when an array pool was supplied, and encode reports false
 * when writing fails with IOException.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.SystemClock;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Objects;

public final class BitmapEncoder implements ResourceEncoder {
    private static final String TAG = "BitmapEncoder";

    /**
     * May be null; in that case compress writes straight to the FileOutputStream without pooled
     * buffering.
     */
    public final Pool arrayPool;

    /**
     * Declared with 90 as its default. It is passed to Bitmap.compress as the 0 to 100 quality,
     * which PNG output ignores.
     */
    public static final Option COMPRESSION_QUALITY = Option.withDefault(90, "io.channel.com.bumptech.glide.load.resource.bitmap.BitmapEncoder.CompressionQuality");

    public static final Option COMPRESSION_FORMAT = new Option("io.channel.com.bumptech.glide.load.resource.bitmap.BitmapEncoder.CompressionFormat", null, Option.EMPTY_UPDATER);

    public BitmapEncoder(Pool arrayPool) {
        this.arrayPool = arrayPool;
    }

    @Override // unnamed.ResourceEncoder
    public int getEncodeStrategy(DecodeOptions decodeOptions) {
        return 2;
    }

    @Override // unnamed.ResourceEncoder
    public boolean encode(Object resource, File file, DecodeOptions decodeOptions) {
        // The resource must be a SizedSupplier holding a Bitmap; any other type fails with
        // ClassCastException.
        Bitmap bitmap = (Bitmap) ((SizedSupplier) resource).get();
        Bitmap.CompressFormat format = (Bitmap.CompressFormat) decodeOptions.get(COMPRESSION_FORMAT);
        // Example: with no format option set, a bitmap with an alpha channel is saved as PNG to
        // keep its transparency, and an opaque one as JPEG.
        if (format == null) {
            if (bitmap.hasAlpha()) {
                format = Bitmap.CompressFormat.PNG;
            } else {
                format = Bitmap.CompressFormat.JPEG;
            }
        }
        bitmap.getWidth();
        bitmap.getHeight();
        int sdkVersion = LogTime.sdkVersion;
        SystemClock.elapsedRealtimeNanos();
        // The value is unboxed directly, so the option lookup must yield a non-null Integer.
        int quality = (Integer) decodeOptions.get(COMPRESSION_QUALITY);
        OutputStream stream = null;
        boolean success;
        try {
            stream = new FileOutputStream(file);
            if (arrayPool != null) {
                // The pooled stream wraps the file stream, so closing the outer stream also closes
                // the file.
                stream = new PooledBufferedOutputStream(stream, arrayPool);
            }
            bitmap.compress(format, quality, stream);
            // Closing inside the try lets a failure during close surface as IOException before
            // success is set.
            stream.close();
            // success becomes true only after both compress and close returned without throwing.
            success = true;
        } catch (IOException e) {
            Log.isLoggable(TAG, 3);
            success = false;
        } finally {
            // The stream is closed again here; a second close is harmless.
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException ignored) {
                }
            }
        }
        if (Log.isLoggable(TAG, 2)) {
            Objects.toString(format);
            BitmapUtil.getBitmapByteSize(bitmap);
            SystemClock.elapsedRealtimeNanos();
            Objects.toString(decodeOptions.get(COMPRESSION_FORMAT));
            bitmap.hasAlpha();
        }
        return success;
    }
}
