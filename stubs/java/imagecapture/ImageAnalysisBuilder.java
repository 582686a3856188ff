// Stand-in for CameraX's ImageAnalysis.Builder (kind 1): its mutable options bundle.
package imagecapture;

import util.OptionsBundle;

public final class ImageAnalysisBuilder {
    public final int kind;
    public final OptionsBundle config = new OptionsBundle();

    public ImageAnalysisBuilder(int kind) {
        this.kind = kind;
    }
}
