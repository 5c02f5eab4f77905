/*
 * A Callable whose work depends on mode. In mode 0 it returns the decoded Bitmap; every failure is
 * thrown, so the caller's error path handles it.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.Callable;

/**
 * Work on a file, run off the main thread; mode 0 decodes the file as an image (the camera's
 * capture) and fails when it is missing or no image.
 */
public final class FileTask implements Callable<Object> {
    public final File file;
    public final int mode;

    public FileTask(File file, int mode) {
        this.file = file;
        this.mode = mode;
    }

    @Override
    public final Object call() throws Exception {
        switch (mode) {
            case 0: {
                // A null, absent or directory path throws IOException at once, with the path in
                // the message, before any decoding is tried.
                if (file == null || !file.isFile()) {
                    throw new IOException("no captured image: " + file);
                }
                Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
                // decodeFile returns null for unreadable or non-image data, and that becomes an
                // IOException.
                if (bitmap == null) {
                    throw new IOException("not an image: " + file);
                }
                return bitmap;
            }
            default:
                // Any mode other than 0 fails with IllegalStateException.
                throw new IllegalStateException("unknown mode " + mode);
        }
    }
}
