/*
 * Empties a directory tree depth-first, so each sub-folder is emptied before its own delete is
 * tried.
 */
package unnamed;

import java.io.File;

/**
 * File helpers.
 */
public final class ResultUtils {
    private ResultUtils() {
    }

    /**
     * Deletes everything inside dir (sub-folders with their contents) and keeps dir itself.
     */
    public static void deleteContents(File dir) {
        File[] children = dir.listFiles();
        // listFiles gives null when dir is not a directory or cannot be read; nothing is deleted
        // then.
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                deleteContents(child);
            }
            // Runs after the recursion because File.delete fails on a non-empty directory.
            child.delete();
        }
    }
}
