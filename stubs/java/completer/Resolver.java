// Stand-in for CallbackToFutureAdapter.Resolver (capture.CameraInitTask in EditorScreen's camera chain; also
// app/capture/CompleterListener and the other CameraX copies).
package completer;

public interface Resolver {
    Object attachCompleter(Completer completer);
}
