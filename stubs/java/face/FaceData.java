// Stand-in for ML Kit's Face: bounds, left = bounds.left, angle (Euler Z) 0, and the landmarks by ML Kit
// type number (0 mouth bottom, 1 left cheek, 3 left ear, 4 left eye, 5 mouth left, 6 nose base,
// 7 right cheek, 9 right ear, 10 right eye, 11 mouth right) at fixed proportions of the box; the
// subject's left side is on the image's right.
package face;

import android.graphics.PointF;
import android.graphics.Rect;

public class FaceData {
    private static final float[][] LANDMARKS = {
            {0, 0.50f, 0.88f}, {1, 0.75f, 0.62f}, {3, 0.97f, 0.45f}, {4, 0.68f, 0.40f}, {5, 0.64f, 0.78f},
            {6, 0.50f, 0.62f}, {7, 0.25f, 0.62f}, {9, 0.03f, 0.45f}, {10, 0.32f, 0.40f}, {11, 0.36f, 0.78f}};
    public final Rect bounds;
    public final int left;
    public final float angle = 0f;
    private final FaceLandmark[] landmarks = new FaceLandmark[12];

    public FaceData(Rect bounds) {
        this.bounds = bounds;
        this.left = bounds.left;
        for (float[] l : LANDMARKS) {
            landmarks[(int) l[0]] = new FaceLandmark(new PointF(bounds.left + l[1] * bounds.width(), bounds.top + l[2] * bounds.height()));
        }
    }

    public FaceLandmark anchor(int type) {
        return landmarks[type];
    }
}
