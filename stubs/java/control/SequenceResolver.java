// Declaration only: stands for Camera2 CaptureSession's sequence-id resolver that app/capture/CaptureTask's dead default kind names; no job reaches it.
package control;

import completer.Completer;
import completer.Resolver;

public final class SequenceResolver implements Resolver {
    public SequenceResolver(CaptureSession session, long sequenceId) {
    }

    @Override
    public Object attachCompleter(Completer completer) {
        throw new UnsupportedOperationException();
    }
}
