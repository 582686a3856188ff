// Stand-in for ML Kit's face-detector factory: the engine provider gives a detector engine for an
// options object, and the executor detection runs on (here the calling thread, at once).
package detection;

import java.util.concurrent.Executor;

public final class DetectorFactory {
    public final EngineProvider engineProvider = new EngineProvider();
    public final Executor executor = Runnable::run;

    public static final class EngineProvider {
        public Object get(Object options) {
            return new DetectorEngine();
        }
    }
}
