package bindings;

import android.view.View;

/**
 * Merged class. Kind 6 binds the change-photo dialog (close, gallery, camera); kind 7 binds an
 * editor thumbnail row (image, container, highlight); kind 14 is a dead camera-open failure
 * handler; kind 29 is the zip header reader.
 */
public final class DialogBinding {
    public final int kind;
    public View closeButton;
    public View galleryButton;
    public View cameraButton;
    public View imageView;
    public View container;
    public View highlightView;

    public DialogBinding(View root, View first, View second, View third, int kind) {
        this.kind = kind;
        switch (kind) {
            case 6:
                this.closeButton = first;
                this.galleryButton = second;
                this.cameraButton = third;
                break;
            default:
                this.imageView = first;
                this.container = second;
                this.highlightView = third;
                break;
        }
    }

    public DialogBinding(Object owner, Object input, Object camera, int kind, boolean unused) {
        this.kind = kind;
    }

    public DialogBinding(int kind) {
        this.kind = kind;
    }

    /**
     * Kind 29: reads the archive's central directory.
     */
    public app.archive.ArchiveModel parseZipModel(java.io.RandomAccessFile raf, java.nio.charset.Charset charset) throws java.io.IOException {
        return app.archive.ArchiveModel.read(raf, charset);
    }
}
