// Stand-in for CameraX's ImageCapture.Builder (kind 1): its mutable options bundle, built into the
// ImageCapture use case (camera.ImageCapture).
package usecase;

import camera.ImageCapture;
import util.OptionsBundle;

public final class ImageCaptureBuilder {
    public final int kind;
    public final OptionsBundle config = new OptionsBundle();

    public ImageCaptureBuilder(int kind) {
        this.kind = kind;
    }

    public ImageCapture build() {
        return new ImageCapture(OptionsBundle.from(config));
    }
}
