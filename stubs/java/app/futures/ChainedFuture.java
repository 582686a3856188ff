// Declaration only: stands for CameraX's FutureChain that app/core/PreviewController's dead kind 1 names; no job reaches it.
package app.futures;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public abstract class ChainedFuture implements Future {
    public static ChainedFuture from(Object future) {
        throw new UnsupportedOperationException();
    }

    public void addListener(Runnable listener, Executor executor) {
    }
}
