/*
 * Receives the Completer for a PendingCapture's future and stores it: kind 0 fills
 * captureCompleter and returns "CaptureCompleteFuture", and any other kind fills requestCompleter
 * and returns "RequestCompleteFuture".
 */
package app.capture;

import completer.Completer;
import completer.Resolver;

public final class CompleterListener
implements Resolver {
    public final int kind;
    public final PendingCapture owner;

    public CompleterListener(PendingCapture pendingCapture, int kind) {
        this.kind = kind;
        this.owner = pendingCapture;
    }

    @Override
    public final Object attachCompleter(Completer completer) {
        switch (this.kind) {
            default: {
                this.owner.requestCompleter = completer;
                return "RequestCompleteFuture";
            }
            case 0:
        }
        this.owner.captureCompleter = completer;
        return "CaptureCompleteFuture";
    }
}
