// Stand-in for CameraX's ImageAnalysis use case (bound without an analyzer).
package camera;

import util.ImageAnalysisConfig;

public final class ImageAnalysis extends UseCase {
    public final ImageAnalysisConfig config;

    public ImageAnalysis(ImageAnalysisConfig config) {
        this.config = config;
    }
}
