/*
 * Finds a zip archive's end-of-central-directory record by scanning back from the end of the file,
 * then reads the central directory it points to. Each record becomes an EntryHeader in a new
 * EntryDirectory, kept in directory order. Only the name, flags, method, compressed size and local
 * header offset are kept; extraction later reads the local headers at those offsets. Every
 * multi-byte field is read little-endian through le.
 */
package app.archive;

import app.camera.EntryDirectory;
import app.exceptions.ArchiveException;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * A zip archive as read from its central directory.
 */
public final class ArchiveModel {
    public EntryDirectory directory;
    public File file;

    /**
     * Finds the end-of-central-directory record (searching back over a comment of up to 64 KB)
     * and reads every central directory record it points at. Names flagged UTF-8 (bit 11) are
     * decoded as UTF-8, others with charset.
     */
    public static ArchiveModel read(RandomAccessFile raf, Charset charset) throws IOException {
        // 22 is the size of the end record when it has no comment, so the scan starts there; stop
        // allows a comment of up to 65535 bytes and is clamped at 0 for small files.
        long pos = raf.length() - 22;
        long stop = Math.max(0, pos - 65535);
        byte[] eocd = new byte[22];
        while (true) {
            if (pos < stop) throw new ArchiveException("Zip headers not found. Probably not a zip file");
            raf.seek(pos);
            raf.readFully(eocd, 0, 4);
            // Only the 4-byte signature is read at each step, and the scan moves back one byte at
            // a time until it matches.
            if (le(eocd).getInt(0) == 0x06054b50) break;
            pos--;
        }
        raf.seek(pos);
        raf.readFully(eocd);
        ByteBuffer end = le(eocd);
        // Offset 10 holds the total entry count and offset 16 the directory's start offset; both
        // are unsigned, so they are masked (a short of -1 becomes 65535).
        int count = end.getShort(10) & 0xffff;
        raf.seek(end.getInt(16) & 0xffffffffL);
        ArchiveModel model = new ArchiveModel();
        model.directory = new EntryDirectory();
        byte[] fixed = new byte[46];
        for (int i = 0; i < count; i++) {
            raf.readFully(fixed);
            ByteBuffer h = le(fixed);
            if (h.getInt(0) != 0x02014b50) throw new ArchiveException("Expected central directory entry not found (#" + (i + 1) + ")");
            int flags = h.getShort(8) & 0xffff;
            byte[] name = new byte[h.getShort(28) & 0xffff];
            raf.readFully(name);
            // Skipping the extra field and comment lengths at offsets 30 and 32 leaves the file at
            // the next record.
            raf.skipBytes((h.getShort(30) & 0xffff) + (h.getShort(32) & 0xffff));
            EntryHeader entry = new EntryHeader();
            entry.fileName = new String(name, (flags & 0x800) != 0 ? StandardCharsets.UTF_8 : charset);
            entry.encrypted = (flags & 1) != 0;
            entry.directory = entry.fileName.endsWith("/") || entry.fileName.endsWith("\\");
            entry.method = h.getShort(10) & 0xffff;
            // The compressed size at offset 20 and the local offset at 42 are masked to unsigned
            // 32-bit values.
            entry.compressedSize = h.getInt(20) & 0xffffffffL;
            entry.localOffset = h.getInt(42) & 0xffffffffL;
            model.directory.entries.add(entry);
        }
        return model;
    }

    public static ByteBuffer le(byte[] bytes) {
        return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
    }
}
