// Stand-in for ML Kit's MobileVisionBase: a = closed flag, b = the detector engine, c = its
// cancellation-token source, d = the executor detection runs on.
package A4;

import com.google.android.gms.tasks.CancellationTokenSource;

import detection.DetectorEngine;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public class b_2 {
    public final AtomicBoolean a = new AtomicBoolean(false);
    public final DetectorEngine b;
    public final CancellationTokenSource c = new CancellationTokenSource();
    public final Executor d;

    public b_2(DetectorEngine engine, Executor executor) {
        this.b = engine;
        this.d = executor;
    }
}
