// Stand-in for ML Kit's FaceDetectorOptions; the stand-in detector always gives every landmark.
package face;

public final class DetectorOptions {
}
