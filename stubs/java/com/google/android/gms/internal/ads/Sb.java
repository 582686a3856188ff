// Stand-in for Google Mobile Ads' NativeAd (no network: a blank native ad, an empty view).
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.view.View;

public class Sb extends View {
    public Sb(Context context) {
        super(context);
    }

    /** destroy: a blank ad holds nothing to release. */
    public void e() {
    }
}
