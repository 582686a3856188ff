package app.clicklisteners;

import android.app.Activity;

/**
 * Holds the manager, dispatcher and activity for ad content callbacks. It adds no overrides of its
 * own.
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

}
