// Stand-in for CameraX's ImageCapture.OutputFileOptions: the file the picture goes to.
package camera;

import java.io.File;

public final class OutputFileOptions {
    public final File file;

    public OutputFileOptions(File file) {
        this.file = file;
    }
}
