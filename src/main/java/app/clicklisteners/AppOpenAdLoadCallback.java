/*
 * Load callback passed by AppOpenAdManager.loadAd. Success and failure both end the in-flight load
 * by clearing isLoading on the shared manager. Only success stores the ad and a millisecond
 * timestamp, which loadAd compares with its four-hour limit.
 */
package app.clicklisteners;

import android.util.Log;

import com.google.android.gms.internal.ads.s6;

import java.util.Date;

public final class AppOpenAdLoadCallback extends launchads.LaunchAdLoadListener {
    public final AppOpenAdManager manager;

    public AppOpenAdLoadCallback(AppOpenAdManager appOpenAdManager) {
        this.manager = appOpenAdManager;
    }

    @Override
    public final void onLoaded(Object obj) {
        s6 loadedAd = (s6) obj;
        manager.ad = loadedAd;
        manager.isLoading = false;
        manager.loadTime = new Date().getTime();
        Log.d("AppOpenAdManager", "onAdLoaded.");
    }

    @Override
    public final void onLoadFailed(ads.AdFailure failure) {
        // Clearing isLoading is what lets a later loadAd call start again; ad and loadTime keep
        // their previous values.
        this.manager.isLoading = false;
        Log.d("AppOpenAdManager", "onAdFailedToLoad: " + failure.message);
    }
}
