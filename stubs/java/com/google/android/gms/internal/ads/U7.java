// Stand-in for Google Mobile Ads' flag registry (flags off: loads run on the calling thread's path).
package com.google.android.gms.internal.ads;

import android.content.Context;

public class U7 {
    /** Queue native ad loads on the background executor. */
    public static final Q7 hb = new Q7(Boolean.FALSE);
    /** Last-mile-delivery overlay: use the app id. */
    public static final Q7 xb = new Q7(Boolean.FALSE);

    /** Flag initialisation: the defaults need none. */
    public static void a(Context context) {
    }
}
