// Declaration only: stands for CameraX's Futures callback listener that app/core/PreviewController's dead kinds 1 and 2 names; no job reaches it.
package app.futures;

public final class ListenerRunnable implements Runnable {
    public ListenerRunnable(Object target, Object value, int kind, boolean unused) {
    }

    public ListenerRunnable(Object future, int kind, Object callback) {
    }

    @Override
    public void run() {
    }
}
