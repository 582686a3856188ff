// Stand-in for CameraX's ImageAnalysisConfig (an image-output use-case config over an options bundle).
package util;

public final class ImageAnalysisConfig extends PreviewConfig {
    public ImageAnalysisConfig(OptionsBundle options) {
        super(options);
    }
}
