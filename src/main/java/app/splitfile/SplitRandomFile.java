package app.splitfile;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Reads a split archive (name.zip.001, .002, ...) as one file. Positions and length are those of
 * the open part; reading past a part's end goes on into the next part.
 */
public final class SplitRandomFile extends RandomAccessFile {
    public byte[] singleByte;
    public int currentPart;
    public RandomAccessFile activeFile;
    public File[] parts;
    public long firstPartLength;
    public String mode;

    public SplitRandomFile(File file, String mode) throws IOException {
        super(file, mode);
    }

    public void openPart(int part) throws IOException {
        if (activeFile != null) activeFile.close();
        activeFile = new RandomAccessFile(parts[part], mode);
        currentPart = part;
    }

    @Override
    public int read() throws IOException {
        return read(singleByte) == -1 ? -1 : singleByte[0] & 0xff;
    }

    @Override
    public int read(byte[] b) throws IOException {
        return read(b, 0, b.length);
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        int n = activeFile.read(b, off, len);
        if (n == -1 && currentPart < parts.length - 1) {
            openPart(currentPart + 1);
            return read(b, off, len);
        }
        return n;
    }

    @Override
    public void seek(long pos) throws IOException {
        activeFile.seek(pos);
    }

    @Override
    public long getFilePointer() throws IOException {
        return activeFile.getFilePointer();
    }

    @Override
    public long length() throws IOException {
        return activeFile.length();
    }

    @Override
    public void close() throws IOException {
        if (activeFile != null) activeFile.close();
        super.close();
    }
}
