// Stand-in for CameraX's Futures.transformAsync: when input completes, the async function maps its
// value into the returned future (run on executor).
package async;

import functions.TaskExecutor;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

public final class FutureCallbacks {
    public static ListenableFutureHolder transform(ListenableFutureHolder input, TaskExecutor function, Executor executor) {
        ListenableFutureHolder output = new ListenableFutureHolder();
        input.addListener(() -> {
            try {
                output.set(function.apply(input.get()).get());
            } catch (ExecutionException e) {
                output.setException(e.getCause());
            } catch (Exception e) {
                output.setException(e);
            }
        }, executor);
        return output;
    }
}
