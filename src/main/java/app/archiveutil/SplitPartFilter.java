package app.archiveutil;

import java.io.File;
import java.io.FileFilter;

/**
 * Accepts the parts of a split archive: files named "<base>.<anything>".
 */
public final class SplitPartFilter implements FileFilter {
    public final String baseName;

    public SplitPartFilter(String baseName) {
        this.baseName = baseName;
    }

    @Override
    public boolean accept(File file) {
        return file.getName().startsWith(baseName + ".");
    }
}
