// Stand-in for CameraX's ImageAnalysisConfig (an image-output use-case config over an options bundle).
package util;

public final class ImageCaptureConfig extends SurfaceConfig {
    public ImageCaptureConfig(SelectorBuilder options) {
        super(options);
    }
}
