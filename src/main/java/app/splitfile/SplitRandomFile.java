package app.splitfile;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Declaration only: a split archive (name.zip.001, .002, ...) as PreviewController.openZipFile's
 * split branch sets it up. No job opens a split archive (Bike.zip is one file).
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
    }
}
