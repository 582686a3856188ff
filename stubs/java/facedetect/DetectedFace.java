// Stand-in for ML Kit's Face as FaceDetectCallback names it; landmark is getLandmark (face.FaceData.anchor).
package facedetect;

import android.graphics.Rect;

import face.FaceLandmark;
import face.FaceData;

public final class DetectedFace extends FaceData {
    public DetectedFace(Rect bounds) {
        super(bounds);
    }

    public FaceLandmark landmark(int type) {
        return anchor(type);
    }
}
