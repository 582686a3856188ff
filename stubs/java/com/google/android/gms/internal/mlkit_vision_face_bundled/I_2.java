// Stand-in for CameraX's CameraXExecutors.directExecutor (EditorScreen's camera chain; also named by app/version,
// PreviewController's and TaskDispatcher's dead kinds).
package com.google.android.gms.internal.mlkit_vision_face_bundled;

import app.executors.ImmediateExecutor;

public final class I_2 {
    private static final ImmediateExecutor direct = new ImmediateExecutor();

    public static ImmediateExecutor a() {
        return direct;
    }
}
