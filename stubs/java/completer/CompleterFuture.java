// Declaration only: stands for CallbackToFutureAdapter's SafeFuture (delegate = its inner future) that app/capture (PendingCapture, CaptureBundle, CaptureTask's dead kinds) names; no job reaches it.
package completer;

import java.util.concurrent.Future;

public class CompleterFuture {
    public Future delegate;

    public boolean cancel(boolean mayInterruptIfRunning) {
        return false;
    }
}
