// Stand-in for Google Mobile Ads' InterstitialAdLoadCallback (the stand-in only ever calls onAdLoaded).
package adload;

import ads.AdFailure;

public abstract class AdLoadCallback {
    public abstract void onAdLoaded(Object ad);

    public abstract void onAdFailedToLoad(AdFailure error);
}
