// Stand-in for ML Kit's FaceLandmark: its type number and position.
package face;

import android.graphics.PointF;

public final class ColorOption {
    public final int type;
    public final PointF point;

    public ColorOption(int type, PointF point) {
        this.type = type;
        this.point = point;
    }
}
