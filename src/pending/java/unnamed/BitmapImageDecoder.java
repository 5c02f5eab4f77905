/*
 * Resource decoder with two modes, fixed by the constructor used. The no-argument form (kind 0)
 * decodes an ImageDecoder.Source with the platform decoder, guided by a DecodeListener built from
 * the requested size and options, and wraps the bitmap with a pool it creates itself. The
 * pool-taking form (kind 1) skips decoding and wraps the bitmap already held by a DataWrapper via
 * BitmapResource.obtain. handles returns true in both modes.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.util.Log;

import java.io.IOException;

public final class BitmapImageDecoder implements ResourceDecoder {
    public final int kind;

    public final Pool2 bitmapPool;

    public BitmapImageDecoder() {
        kind = 0;
        bitmapPool = new BitmapPool(25);
    }

    public BitmapImageDecoder(Pool2 bitmapPool) {
        kind = 1;
        this.bitmapPool = bitmapPool;
    }

    @Override
    public final boolean handles(Object data, Options options) {
        switch (kind) {
            case 0: {
                ByteUtils.checkSource(data);
                break;
            }
            default: {
                // The cast throws ClassCastException when data is not a DataWrapper, the only way
                // this mode rejects input.
                DataWrapper wrapper = (DataWrapper)data;
            }
        }

        return true;
    }

    @Override
    public final Resource decode(Object data, int width, int height, Options options) throws IOException {
        switch (kind) {
            case 0: {
                return this.decodeSource(((ImageDecoder.Source)data), width, height, options);
            }
            default: {
                Bitmap bitmap = ((DataWrapper)data).getBitmap();
                return BitmapResource.obtain(this.bitmapPool, bitmap);
            }
        }
    }

    public BitmapResource decodeSource(ImageDecoder.Source source, int width, int height,
                                       Options options) throws IOException {
        Bitmap bitmap = ImageDecoder.decodeBitmap(source, new DecodeListener(width, height, options));

        if (Log.isLoggable("BitmapImageDecoder", 2)) {
            bitmap.getWidth();
            bitmap.getHeight();
        }

        return new BitmapResource(((BitmapPool)this.bitmapPool), bitmap);
    }
}
