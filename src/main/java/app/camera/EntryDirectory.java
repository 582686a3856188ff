package app.camera;

import app.archive.EntryHeader;

import java.util.ArrayList;

/**
 * The central directory of a zip archive: one header per entry, in directory order.
 */
public final class EntryDirectory {
    public ArrayList<EntryHeader> entries = new ArrayList<>();
}
