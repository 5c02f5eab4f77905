/*
 * Holds what is needed to copy a named asset into a file on a background executor and to report
 * progress through a callback. The constructor picks a key array by SDK level, and schedule wraps
 * a message code and payload in a CopyTask that runs on the executor.
 */
package unnamed;

import android.content.res.AssetManager;
import android.os.Build;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;
import java.util.concurrent.Executor;

public final class AssetCopier {
    public AssetCopier(AssetManager assets, Executor executor, CopyCallback callback, String ext, File dst) {
        this.executor = executor;
        this.callback = callback;
        this.name = ext;
        this.file = dst;
        byte[] key;
        // Levels 31 and above share one key, 24 and 25 share one, and 28 to 30 share one; below 24
        // the key is null, so for example SDK 23 stores null.
        if (Build.VERSION.SDK_INT >= 31) {
            key = CopyKeys.keyApi31;
        } else {
            switch (Build.VERSION.SDK_INT) {
                case 24:
                case 25:
                    key = CopyKeys.keyApi24;
                    break;
                case 26:
                    key = CopyKeys.keyApi26;
                    break;
                case 27:
                    key = CopyKeys.keyApi27;
                    break;
                case 28:
                case 29:
                case 30:
                    key = CopyKeys.keyApi28;
                    break;
                default:
                    key = null;
                    break;
            }
        }
        this.key = key;
    }

    public final Executor executor;
    public final CopyCallback callback;
    public final String name;
    public final File file;
    public final byte[] key;
    public boolean done = false;
    public FileEntry[] entries;
    public byte[] keyOverride;

    /**
     * Opens the asset through its file descriptor, which fails for assets stored compressed. Any
     * FileNotFoundException yields null instead of propagating, so callers must check for null;
     * other IOExceptions still propagate.
     */
    public final FileInputStream openAsset(AssetManager assets, String path) throws IOException {
        FileInputStream stream = null;
        try {
            stream = assets.openFd(path).createInputStream();
        } catch (FileNotFoundException e) {
            String msg = e.getMessage();
            if (msg != null && msg.contains("compressed")) {
            }
        }
        return stream;
    }

    /**
     * Each call posts a new CopyTask with the fixed second argument 2; tasks run in whatever order
     * the executor gives.
     */
    public final void schedule(int what, Serializable obj) {
        CopyTask task = new CopyTask(what, 2, this, obj);
        executor.execute(task);
    }
}
