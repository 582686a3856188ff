// Stand-in for Google Mobile Ads' AppOpenAd.AppOpenAdLoadCallback (the stand-in only ever calls onLoaded).
package launchads;

import ads.AdFailure;

public abstract class LaunchAdLoadListener {
    public abstract void onLoaded(Object ad);

    public abstract void onLoadFailed(AdFailure failure);
}
