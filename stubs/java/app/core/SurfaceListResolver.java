// Declaration only: stands for CameraX's DeferrableSurfaces.surfaceListWithTimeout resolver that app/version/ExtenderVersionProvider names; no job reaches it.
package app.core;

import app.concurrent.PendingResult;
import app.executor.TaskExecutor;
import completer.Completer;
import completer.Resolver;
import java.util.List;

public final class SurfaceListResolver implements Resolver {
    public SurfaceListResolver(PendingResult future, TaskExecutor executor, List surfaces) {
    }

    @Override
    public Object attachCompleter(Completer completer) {
        throw new UnsupportedOperationException();
    }
}
