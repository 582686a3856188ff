// Declaration only: stands for CameraX's Logger that app/version, app/capture and the dead kinds of CaptureTask, TaskRunnable and PreviewController names; no job reaches it.
package com.google.android.gms.internal.mlkit_vision_face_bundled;

public final class w6 {
    public static void a(String tag, String message) {
    }

    public static void b(String tag, String message) {
    }

    public static void g(String tag, String message) {
    }

    public static void h(String tag, String message, Throwable error) {
    }
}
