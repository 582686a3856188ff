// Declaration only: stands for CameraX's Futures.transformAsync that app/core/PreviewController's dead kind 1 names; no job reaches it.
package app.futures;

import java.util.concurrent.Executor;

public final class FutureSteps {
    public static ChainStep chain(Object input, Object function, Executor executor) {
        throw new UnsupportedOperationException();
    }
}
