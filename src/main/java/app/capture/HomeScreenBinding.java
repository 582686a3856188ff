/*
 * One class serves as both a view holder and an extraction task. The first constructor fills the
 * root and five view fields. The second sets only kind, and model and buffer must be assigned
 * before extract runs. extract walks the central directory entries in order and creates each
 * directory. For each file it reads the local header to find where the data starts, then copies
 * stored data or inflates the rest into a new file under the output path.
 */
package app.capture;

import android.view.View;
import android.widget.RelativeLayout;

import app.archive.ArchiveModel;
import app.archive.EntryHeader;
import app.exceptions.ArchiveException;
import app.extract.ExtractRequest;
import app.progress.TaskProgress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

/**
 * Kinds 5 (MyCreation cell: frame, thumbnail, item button, selection overlay, check icon),
 * 6 (CropPhoto: crop view, back, done, flip, rotate) and 7 (Home: ad layout, ad frame, menu,
 * my creations, start) hold a root and five views in the same five fields. Kind 27 extracts
 * every entry of an archive model.
 */
public final class HomeScreenBinding {
    public final int kind;
    public RelativeLayout root;
    public View contentView;
    public View backButton;
    public View actionButton;
    public View primaryButton;
    public View secondaryButton;
    public TaskProgress progress;
    public byte[] buffer;
    public Object model;
    public char[] password;

    public HomeScreenBinding(RelativeLayout root, View contentView, View backButton, View actionButton, View primaryButton, View secondaryButton, int kind) {
        this.kind = kind;
        this.root = root;
        this.contentView = contentView;
        this.backButton = backButton;
        this.actionButton = actionButton;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }

    /**
     * Leaves views, buffer and model null, and the boolean is ignored.
     */
    public HomeScreenBinding(int kind, boolean unused) {
        this.kind = kind;
    }

    /**
     * Writes every entry under request.outputPath, stored or deflated.
     */
    public void extract(ExtractRequest request, TaskProgress progress) throws IOException {
        // model is cast without a check, so it must hold an ArchiveModel.
        ArchiveModel archive = (ArchiveModel) model;
        File outDir = new File(request.outputPath);
        byte[] input = new byte[4096];
        byte[] local = new byte[30];
        // Try-with-resources closes the archive on success and on any exception.
        try (RandomAccessFile raf = new RandomAccessFile(archive.file, "r")) {
            for (EntryHeader entry : archive.directory.entries) {
                File out = new File(outDir, entry.fileName);
                // Directory entries only create the folder; nothing is written for them.
                if (entry.directory) {
                    out.mkdirs();
                    continue;
                }
                if (entry.encrypted) throw new ArchiveException("encrypted entries are not supported: " + entry.fileName);
                // Parents are created first so FileOutputStream can open nested paths such as
                // a/b/c.png.
                out.getParentFile().mkdirs();
                raf.seek(entry.localOffset);
                raf.readFully(local);
                ByteBuffer header = ArchiveModel.le(local);
                // Data starts after the 30-byte local header plus that header's own name and extra
                // lengths at offsets 26 and 28, which can differ from the central record's. For
                // example, offset 100, name 9, extra 0 gives 139.
                raf.seek(entry.localOffset + 30 + (header.getShort(26) & 0xffff) + (header.getShort(28) & 0xffff));
                long left = entry.compressedSize;
                try (OutputStream os = new FileOutputStream(out)) {
                    // Method 0 copies compressedSize bytes verbatim in chunks of buffer.length.
                    // Every other method is decoded as raw deflate.
                    if (entry.method == 0) {
                        while (left > 0) {
                            int n = (int) Math.min(buffer.length, left);
                            raf.readFully(buffer, 0, n);
                            left -= n;
                            os.write(buffer, 0, n);
                        }
                    } else {
                        // nowrap is true because zip entries hold raw deflate data with no zlib
                        // header or checksum.
                        Inflater inflater = new Inflater(true);
                        try {
                            while (!inflater.finished()) {
                                if (inflater.needsInput()) {
                                    // Input is fed only when the inflater asks and never past
                                    // compressedSize. Running out before the stream finishes
                                    // raises ArchiveException.
                                    if (left <= 0) throw new ArchiveException("unexpected end of entry: " + entry.fileName);
                                    int n = (int) Math.min(input.length, left);
                                    raf.readFully(input, 0, n);
                                    left -= n;
                                    inflater.setInput(input, 0, n);
                                }
                                // inflate can return 0 while it waits for input; writing 0 bytes
                                // does nothing and the loop then refills.
                                int n = inflater.inflate(buffer);
                                os.write(buffer, 0, n);
                            }
                        } catch (DataFormatException e) {
                            // Wrapped so callers only deal with IOException.
                            throw new ArchiveException(e);
                        } finally {
                            // end frees the inflater's native memory even when inflating fails.
                            inflater.end();
                        }
                    }
                }
            }
        }
    }
}
