// Stand-in for Google Mobile Ads' AppOpenAd (no network: loads succeed at once with a blank ad; show calls shown and dismissed).
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import ads.AdRequest;
import ads.ContentCallback;
import launchads.LaunchAdLoadListener;

public class s6 {
    /** b.a is the full-screen content callback. */
    public final Callbacks b = new Callbacks();

    /** load: the blank ad reaches the callback on the main thread. */
    public static void a(Context context, String adUnitId, AdRequest request, LaunchAdLoadListener callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onLoaded(new s6()));
    }

    /** show: a blank ad is shown and dismissed at once. */
    public void b(Activity activity) {
        b.a.onAdShowedFullScreenContent();
        b.a.onAdDismissedFullScreenContent();
    }

    public static final class Callbacks {
        public ContentCallback a;
    }
}
