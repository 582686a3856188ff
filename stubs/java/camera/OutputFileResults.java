// Stand-in for CameraX's ImageCapture.OutputFileResults: the Uri of the saved picture.
package camera;

import android.net.Uri;

public final class OutputFileResults {
    public final Uri savedUri;

    public OutputFileResults(Uri savedUri) {
        this.savedUri = savedUri;
    }
}
