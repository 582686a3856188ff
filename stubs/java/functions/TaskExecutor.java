// Stand-in for CameraX's Futures.transform lambda (kind 9) that turns a Function into an async
// function: its result is a future already holding fn's value.
package functions;

import async.ListenableFutureHolder;
import androidx.arch.core.util.Function;

public final class TaskExecutor {
    public final int kind;
    public final Function fn;

    public TaskExecutor(int kind, Function fn) {
        this.kind = kind;
        this.fn = fn;
    }

    public ListenableFutureHolder apply(Object input) {
        ListenableFutureHolder future = new ListenableFutureHolder();
        future.set(fn.apply(input));
        return future;
    }
}
