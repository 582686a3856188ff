// Stand-in for Play Services' Task: completes once with a result or an exception; b adds a success
// listener and a a failure listener, each run on its executor when (or as soon as) the task completes.
package C3;

import callbacks.FailureListener;
import callbacks.SuccessListener;

import java.util.ArrayList;
import java.util.concurrent.Executor;

public final class k_2 {
    private final ArrayList<Runnable> pending = new ArrayList<>();
    private boolean complete;
    private Object result;
    private Exception exception;

    public k_2 b(Executor executor, SuccessListener listener) {
        whenComplete(executor, () -> {
            if (exception == null) listener.onSuccess(result);
        });
        return this;
    }

    public k_2 a(Executor executor, FailureListener listener) {
        whenComplete(executor, () -> {
            if (exception != null) listener.onFailure(exception);
        });
        return this;
    }

    public void setResult(Object result) {
        finish(result, null);
    }

    public void setException(Exception exception) {
        finish(null, exception);
    }

    private void whenComplete(Executor executor, Runnable action) {
        synchronized (this) {
            if (!complete) {
                pending.add(() -> executor.execute(action));
                return;
            }
        }
        executor.execute(action);
    }

    private void finish(Object result, Exception exception) {
        ArrayList<Runnable> toRun;
        synchronized (this) {
            if (complete) throw new IllegalStateException("Task is already complete");
            this.result = result;
            this.exception = exception;
            complete = true;
            toRun = new ArrayList<>(pending);
            pending.clear();
        }
        for (Runnable r : toRun) r.run();
    }
}
