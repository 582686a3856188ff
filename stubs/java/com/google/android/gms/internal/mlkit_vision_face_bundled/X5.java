// Stand-in for CameraX's Preconditions.checkState (EditorScreen's camera binding and app/capture's dead kinds).
package com.google.android.gms.internal.mlkit_vision_face_bundled;

public final class X5 {
    public static void f(String message, boolean expression) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }
}
