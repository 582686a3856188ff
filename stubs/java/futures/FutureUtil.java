// Declaration only: stands for CameraX's Futures.propagateTransform that app/capture/CaptureTask's dead default kind names; no job reaches it.
package futures;

import java.util.concurrent.Executor;

import completer.Completer;

public final class FutureUtil {
    public static void propagate(boolean propagateCancellation, Object input, Completer completer, Executor executor) {
    }
}
