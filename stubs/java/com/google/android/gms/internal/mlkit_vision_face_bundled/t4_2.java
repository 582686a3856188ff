// Declaration only: stands for Material's MaterialAttributes (b = resolveBoolean) that app/ui/LineHeightTextView names; no job reaches it.
package com.google.android.gms.internal.mlkit_vision_face_bundled;

import android.content.Context;

public final class t4_2 {
    public static boolean b(Context context, int attr, boolean defaultValue) {
        return false;
    }
}
