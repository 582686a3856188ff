// Stand-in for ML Kit's FaceDetectorImpl: the detector client over its engine, executor and options.
package detection;

import face.DetectorOptions;

import java.util.concurrent.Executor;

public final class DetectorClient extends A4.b_2 {
    public DetectorClient(DetectorEngine engine, Executor executor, DetectorOptions options) {
        super(engine, executor);
    }
}
