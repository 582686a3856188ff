// Stand-in for ML Kit's FaceLandmark: its position.
package face;

import android.graphics.PointF;

public final class FaceLandmark {
    public final PointF point;

    public FaceLandmark(PointF point) {
        this.point = point;
    }
}
