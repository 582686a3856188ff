// Stand-in for CallbackToFutureAdapter.Completer: completes the future B4_2.a made (EditorScreen's camera chain;
// also app/capture's PendingCapture and CaptureTask's dead kinds).
package completer;

import async.ListenableFutureHolder;

public class Completer {
    public final ListenableFutureHolder future;

    public Completer(ListenableFutureHolder future) {
        this.future = future;
    }

    public boolean set(Object value) {
        return future.set(value);
    }
}
