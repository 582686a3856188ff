// Stand-in for ML Kit's FaceLandmark: its position.
package face;

import android.graphics.PointF;

public final class ColorOption {
    public final PointF point;

    public ColorOption(PointF point) {
        this.point = point;
    }
}
