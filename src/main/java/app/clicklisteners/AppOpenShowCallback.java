package app.clicklisteners;

import android.app.Activity;

/**
 * Content callback of a shown app-open ad. When the ad is dismissed or fails to show, the manager
 * drops it, clears isShowingAd and loads the next ad.
 */
public final class AppOpenShowCallback extends ads.ContentCallback {
    public final AppOpenAdManager manager;
    public final TaskDispatcher dispatcher;
    public final Activity activity;

    public AppOpenShowCallback(AppOpenAdManager appOpenAdManager, TaskDispatcher taskDispatcher, Activity activity) {
        this.manager = appOpenAdManager;
        this.dispatcher = taskDispatcher;
        this.activity = activity;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        manager.ad = null;
        manager.isShowingAd = false;
        manager.loadAd(activity);
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(ads.AdFailure failure) {
        onAdDismissedFullScreenContent();
    }
}
