package com.google.android.gms.internal.mlkit_vision_face_bundled;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

/**
 * The app's preferences (set by HomeScreen) and a short toast.
 */
public final class AppUtils {
    public static SharedPreferences preferences;
    public static SharedPreferences.Editor editor;

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
