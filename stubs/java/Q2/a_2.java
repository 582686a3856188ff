// Stand-in for Google Mobile Ads' InterstitialAd (no network: loads succeed at once with a blank ad).
package Q2;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import adload.AdLoadCallback;
import ads.AdRequest;

public class a_2 {
    /** load: the blank ad reaches the callback on the main thread. */
    public static void a(Context context, String adUnitId, AdRequest request, AdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoaded(new a_2()));
    }

    /** A blank ad has nothing to show, and the app sets no content callback on it. */
    public void show(Activity activity) {
    }
}
