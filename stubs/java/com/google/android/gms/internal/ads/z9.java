// Stand-in for Google Mobile Ads' native-ad-loaded listener wrapper (kind 1: hands the ad to the app's listener).
package com.google.android.gms.internal.ads;

import app.capture.AdLoadedListener;

public class z9 {
    public final AdLoadedListener listener;

    public z9(int kind, AdLoadedListener listener) {
        this.listener = listener;
    }

    public void a(Sb ad) {
        listener.onLoaded(ad);
    }
}
