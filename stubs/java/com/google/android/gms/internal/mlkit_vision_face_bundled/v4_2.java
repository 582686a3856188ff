// Declaration only: stands for Material's TextAppearanceFontCallback that app/chip/ChipCallback names; no job reaches it.
package com.google.android.gms.internal.mlkit_vision_face_bundled;

import android.graphics.Typeface;

public abstract class v4_2 {
    public abstract void a(int reason);

    public abstract void b(Typeface typeface, boolean fromCache);
}
