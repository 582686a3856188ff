// Stand-in for CameraX's ImageCapture.OutputFileResults: the Uri of the saved picture.
package camera;

import android.net.Uri;

public final class BrushOverlayView {
    public final Uri savedUri;

    public BrushOverlayView(Uri savedUri) {
        this.savedUri = savedUri;
    }
}
