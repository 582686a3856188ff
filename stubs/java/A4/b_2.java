// Stand-in for ML Kit's MobileVisionBase: a = closed flag, b = the detector engine, c = its
// cancellation-token source (c.b the token), d = the executor detection runs on.
package A4;

import detection.DetectorEngine;
import n1.l_2;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public class b_2 {
    public final AtomicBoolean a = new AtomicBoolean(false);
    public final DetectorEngine b;
    public final TokenSource c = new TokenSource();
    public final Executor d;

    public b_2(DetectorEngine engine, Executor executor) {
        this.b = engine;
        this.d = executor;
    }

    public static final class TokenSource {
        public final l_2 b = new l_2();
    }
}
