// Stand-in for CameraX's Threads.checkMainThread (EditorScreen's camera binding and app/capture's dead kinds).
package com.google.android.gms.internal.mlkit_vision_face_bundled;

import android.os.Looper;

public final class E_2 {
    public static void a() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Not in application's main thread");
        }
    }
}
