/*
 * FileFilter that accepts only files equal, by File.equals, to the single file given at
 * construction.
 */
package unnamed;

import java.io.File;
import java.io.FileFilter;

public final class SameFileFilter implements FileFilter {
    public final File targetFile;

    public SameFileFilter(File file) {
        this.targetFile = file;
    }

    @Override
    public final boolean accept(File file) {
        return file.equals(this.targetFile);
    }
}
