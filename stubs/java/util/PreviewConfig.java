// Stand-in for CameraX's PreviewConfig (an image-output use-case config over an options bundle).
package util;

public class PreviewConfig {
    public final OptionsBundle options;

    public PreviewConfig(OptionsBundle options) {
        this.options = options;
    }
}
