// Stand-in for CameraX's trace-label helper: a Trace section name cut to the 127 characters Trace allows.
package com.google.android.gms.internal.mlkit_vision_face_bundled;

public final class k5 {
    public static String d(String label) {
        return label.length() <= 127 ? label : label.substring(0, 127);
    }
}
