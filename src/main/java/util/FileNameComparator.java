package util;

import java.util.Comparator;

/**
 * Orders paths as the bike grid does (SortComparator kind 0): case-insensitive string order, so a
 * grid position opens the same file in the editor.
 */
public final class FileNameComparator implements Comparator {
    public final int kind;

    public FileNameComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object first, Object second) {
        return ((String) first).compareToIgnoreCase((String) second);
    }
}
