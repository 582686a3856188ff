// Declaration only: stands for CameraX's Futures.nonCancellationPropagating that app/version/ExtenderVersionProvider names; no job reaches it.
package app.futures;

public final class FutureUtils {
    public static Object wrap(Object future) {
        throw new UnsupportedOperationException();
    }
}
