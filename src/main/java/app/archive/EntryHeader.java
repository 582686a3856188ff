package app.archive;

/**
 * One central directory record of a zip archive.
 */
public final class EntryHeader {
    public String fileName;
    public boolean encrypted;
    public boolean directory;
    public int method;
    public long compressedSize;
    public long localOffset;
}
