// Stand-in for the future CameraX's CallbackToFutureAdapter.getFuture makes (B4_2.a): completed
// through its completer.Completer.
package futures;

import async.ListenableFutureHolder;

public final class ProviderFuture extends ListenableFutureHolder {
}
