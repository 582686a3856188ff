/*
 * Tracks one capture request with two futures built in the constructor, captureFuture and
 * completeFuture. Their completers arrive through CompleterListener kinds 0 and 1 and are stored
 * in captureCompleter and requestCompleter. The aborted and completed flags both start false.
 */
package app.capture;

import com.google.android.gms.internal.mlkit_vision_face_bundled.B4_2;
import com.google.android.gms.internal.mlkit_vision_face_bundled.X5;

import completer.Completer;
import completer.CompleterFuture;

import futures.ResultHolder;

public final class PendingCapture {
    public Completer captureCompleter;
    public Completer requestCompleter;
    public final CompleterFuture captureFuture;
    public final CompleterFuture completeFuture;
    public ResultHolder resultHolder;
    public final CaptureRequest request;
    public final CaptureManager manager;
    public boolean aborted = false;
    public boolean completed = false;

    public PendingCapture(CaptureRequest captureRequest, CaptureManager captureManager) {
        this.request = captureRequest;
        this.manager = captureManager;
        this.captureFuture = B4_2.a(new CompleterListener(this, 0));
        this.completeFuture = B4_2.a(new CompleterListener(this, 1));
    }

    public final void completeOnce() {
        X5.f("The callback can only complete once.", !this.completeFuture.delegate.isDone());
        // Sets the request completer with a null result; requestCompleter must already have been
        // stored by the kind-1 listener.
        this.requestCompleter.set(null);
    }
}
