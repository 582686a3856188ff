// Stand-in for Play Services' Tasks.forException: a task already failed with the exception.
package com.google.android.gms.internal.mlkit_vision_face_bundled;

import C3.k_2;

public final class H_2 {
    public static k_2 a(Exception exception) {
        k_2 task = new k_2();
        task.setException(exception);
        return task;
    }
}
