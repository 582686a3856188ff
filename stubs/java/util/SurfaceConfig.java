// Stand-in for CameraX's PreviewConfig (an image-output use-case config over an options bundle).
package util;

public class SurfaceConfig {
    public final SelectorBuilder options;

    public SurfaceConfig(SelectorBuilder options) {
        this.options = options;
    }
}
