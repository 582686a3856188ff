// Stand-in for Guava's ListenableFuture as CameraX uses it: a settable future whose listeners run on
// their executors once it completes.
package async;

import java.util.ArrayList;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class ListenableFutureHolder implements Future {
    private final CountDownLatch done = new CountDownLatch(1);
    private final ArrayList<Runnable> listeners = new ArrayList<>();
    private Object value;
    private Throwable error;
    private boolean cancelled;

    public void addListener(Runnable listener, Executor executor) {
        synchronized (this) {
            if (done.getCount() > 0) {
                listeners.add(() -> executor.execute(listener));
                return;
            }
        }
        executor.execute(listener);
    }

    public boolean set(Object value) {
        return complete(value, null, false);
    }

    /**
     * Unlike Guava, which rejects a null throwable with NullPointerException, a null error here
     * completes the future normally and get returns null.
     */
    public boolean setException(Throwable error) {
        return complete(null, error, false);
    }

    private boolean complete(Object value, Throwable error, boolean cancelled) {
        ArrayList<Runnable> toRun;
        synchronized (this) {
            if (done.getCount() == 0) return false;
            this.value = value;
            this.error = error;
            this.cancelled = cancelled;
            done.countDown();
            toRun = new ArrayList<>(listeners);
            listeners.clear();
        }
        // Guava catches and logs a RuntimeException from a listener's executor; here it escapes,
        // so later listeners never run and set throws after storing the value.
        for (Runnable listener : toRun) listener.run();
        return true;
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return complete(null, null, true);
    }

    @Override
    public synchronized boolean isCancelled() {
        return cancelled;
    }

    @Override
    public boolean isDone() {
        return done.getCount() == 0;
    }

    @Override
    public Object get() throws InterruptedException, ExecutionException {
        done.await();
        return result();
    }

    @Override
    public Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        if (!done.await(timeout, unit)) throw new TimeoutException();
        return result();
    }

    private synchronized Object result() throws ExecutionException {
        if (cancelled) throw new CancellationException();
        if (error != null) throw new ExecutionException(error);
        return value;
    }
}
