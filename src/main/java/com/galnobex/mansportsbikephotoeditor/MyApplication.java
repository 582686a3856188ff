/*
 * Tracks the current activity and shows an app-open ad when the whole app returns to the
 * foreground. It registers as the activity lifecycle callback and as an observer of
 * ProcessLifecycleOwner, whose onStart fires when the app's first activity starts. On that start
 * an ad is skipped once per flag set in HomeScreen, shown if one loaded within the last four
 * hours, and otherwise a new load is started.
 */
package com.galnobex.mansportsbikephotoeditor;

import app.clicklisteners.AppOpenAdManager;
import app.clicklisteners.AppOpenShowCallback;
import app.clicklisteners.TaskDispatcher;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.internal.ads.s6;

import java.util.Date;

public class MyApplication extends Application implements Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {
    public Activity currentActivity;
    public AppOpenAdManager adManager;

    @Override
    public final void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        adManager = new AppOpenAdManager(this);
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
        // Each start clears at most one flag: with both set, this start clears skipNextOpenAd and
        // the next one clears skipNextResumeAd, so two foreground returns pass without an ad.
        if (HomeScreen.skipNextOpenAd) {
            HomeScreen.skipNextOpenAd = false;
            return;
        }
        if (HomeScreen.skipNextResumeAd) {
            HomeScreen.skipNextResumeAd = false;
            return;
        }

        TaskDispatcher taskDispatcher = new TaskDispatcher(1);

        if (adManager.isShowingAd) {
            Log.d("AppOpenAdManager", "The app open ad is already showing.");
            return;
        }

        // 4 * 3600000 ms is 14,400,000 ms, four hours: an ad loaded 5 hours ago fails this check
        // and a new one is loaded instead.
        if (adManager.ad != null && ((new Date().getTime() - adManager.loadTime) < ((long) 4 * 3600000))) {
            Log.d("AppOpenAdManager", "Will show ad.");
            s6 ad = adManager.ad;

            AppOpenShowCallback callback = new AppOpenShowCallback(adManager, taskDispatcher, currentActivity);
            ad.b.a = callback;

            // Set before showing, so another start during the ad returns early instead of showing
            // a second one.
            adManager.isShowingAd = true;
            ad.b(currentActivity);
        } else {
            Log.d("AppOpenAdManager", "The app open ad is not ready yet.");
            // currentActivity is still null if no activity has started yet.
            adManager.loadAd(adManager.application.currentActivity);
        }
    }


    @Override
    public final void onActivityStarted(Activity activity) {
        // While an ad shows, currentActivity keeps the activity that was current before it.
        if (!adManager.isShowingAd)
            currentActivity = activity;
    }


    /**
     * Only started events are used; the remaining lifecycle callbacks are required by the
     * interface and do nothing.
     */
    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public final void onActivityResumed(Activity activity) {

    }

    @Override
    public final void onActivityPaused(Activity activity) {

    }

    @Override
    public final void onActivityStopped(Activity activity) {

    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }
}
