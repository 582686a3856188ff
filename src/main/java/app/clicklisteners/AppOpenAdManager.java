package app.clicklisteners;

import android.app.Activity;
import android.content.Context;

import com.galnobex.mansportsbikephotoeditor.MyApplication;
import com.google.android.gms.internal.ads.s6;

import java.util.Date;

/**
 * Keeps at most one app-open ad plus its load time. isLoading blocks overlapping requests.
 */
public final class AppOpenAdManager {
    public final MyApplication application;
    public s6 ad;
    public boolean isLoading;
    public boolean isShowingAd;
    public long loadTime;

    public AppOpenAdManager(MyApplication myApplication) {
        this.application = myApplication;
        this.ad = null;
        this.isLoading = false;
        this.isShowingAd = false;
        this.loadTime = 0L;
    }

    /**
     * Called by the splash screen from onCreate, before any activity has started: it becomes the
     * current activity and the first app-open ad starts loading.
     */
    public final void attach(Activity activity) {
        application.currentActivity = activity;
        loadAd(activity);
    }

    public final void loadAd(Context context) {
        // While a request is in flight, a second call returns at once.
        if (this.isLoading) return;
        s6 loadedAd = this.ad;
        // A loaded ad stays usable for four hours
        if (loadedAd != null) {
            // 14400000 ms is 4 × 3,600,000 ms. An older ad is replaced by a new request.
            if (new Date().getTime() - this.loadTime < 14400000) return;
        }
        // Set before the request starts, so calls arriving before the load callback are ignored.
        this.isLoading = true;
        editor.EditorCallback editorCallback = new editor.EditorCallback(9);
        ads.AdRequest adRequest = new ads.AdRequest(editorCallback);
        s6.a(context, this.application.getString(2131755038), adRequest, new AppOpenAdLoadCallback(this));
    }
}
