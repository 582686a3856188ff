// Declaration only: stands for CameraX's Futures.makeTimeoutFuture resolver that app/version/ExtenderVersionProvider names; no job reaches it.
package app.futures;

import app.executor.TaskScheduler;
import completer.Completer;
import completer.Resolver;

public final class TimeoutTask implements Resolver {
    public TimeoutTask(CombinedFuture future, TaskScheduler scheduler, long timeoutMs, int kind) {
    }

    @Override
    public Object attachCompleter(Completer completer) {
        throw new UnsupportedOperationException();
    }
}
