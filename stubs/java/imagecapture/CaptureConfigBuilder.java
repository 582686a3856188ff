// Stand-in for CameraX's ImageAnalysis.Builder (kind 1): its mutable options bundle.
package imagecapture;

import util.SelectorBuilder;

public final class CaptureConfigBuilder {
    public final int kind;
    public final SelectorBuilder config = new SelectorBuilder();

    public CaptureConfigBuilder(int kind) {
        this.kind = kind;
    }
}
