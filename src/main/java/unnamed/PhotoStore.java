/*
 * Holds one mutable capture file, which is null until assigned.
 */
package unnamed;

import java.io.File;

/**
 * The file a camera capture is written to; the application sets it at start.
 */
public final class PhotoStore {
    public File captureFile;
}
