// Stand-in for CameraX's CallbackToFutureAdapter.getFuture: a new future handed to the resolver's
// completer. Callers name the future by their own types; only the camera chain's ProviderFuture runs.
package com.google.android.gms.internal.mlkit_vision_face_bundled;

import completer.Completer;
import completer.Resolver;
import futures.ProviderFuture;

public final class B4_2 {
    @SuppressWarnings("unchecked")
    public static <T> T a(Resolver resolver) {
        ProviderFuture future = new ProviderFuture();
        try {
            resolver.attachCompleter(new Completer(future));
        } catch (Exception e) {
            future.setException(e);
        }
        return (T) future;
    }
}
