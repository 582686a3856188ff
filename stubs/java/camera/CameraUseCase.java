// Stand-in for CameraX's ImageAnalysis use case (bound without an analyzer).
package camera;

import util.ImageCaptureConfig;

public final class CameraUseCase extends UseCase {
    public final ImageCaptureConfig config;

    public CameraUseCase(ImageCaptureConfig config) {
        this.config = config;
    }
}
