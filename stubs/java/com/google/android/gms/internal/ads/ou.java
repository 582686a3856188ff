// Declaration only: Google Mobile Ads internal (Play Store presence check) that PreviewController's dead kinds name; no job reaches it.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class ou {
    public static boolean a(Context context) {
        return false;
    }
}
