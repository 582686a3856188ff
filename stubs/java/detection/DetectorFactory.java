// Stand-in for ML Kit's face-detector factory: one detector engine per options object, and the
// executor detection runs on (here the calling thread, at once).
package detection;

import face.DetectorOptions;

import java.util.HashMap;
import java.util.concurrent.Executor;

public final class DetectorFactory {
    public final EngineProvider engineProvider = new EngineProvider();
    public final Executor executor = Runnable::run;

    public static final class EngineProvider {
        private final HashMap<Object, DetectorEngine> engines = new HashMap<>();

        public synchronized Object get(Object options) {
            DetectorEngine engine = engines.get(options);
            if (engine == null) {
                engine = new DetectorEngine((DetectorOptions) options);
                engines.put(options, engine);
            }
            return engine;
        }
    }
}
