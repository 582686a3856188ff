/*
 * Receives the outcome of an interstitial ad load for one of three screens and stores or clears
 * the ad on that screen. The kind fixed at construction picks the screen: 0 casts the owner to
 * EditorScreen, 1 to PreviewScreen, and any other value to SplashScreen, so a mismatched owner
 * throws ClassCastException on the first callback. On success the loaded object is kept in the
 * screen's ad field. On failure that field is set to null, so it holds nothing from the failed
 * load. Both outcomes are logged under the screen's adPlacement tag.
 */
package app.clicklisteners;

import android.util.Log;

import adload.AdLoadCallback;
import ads.AdFailure;
import com.galnobex.mansportsbikephotoeditor.EditorScreen;
import com.galnobex.mansportsbikephotoeditor.PreviewScreen;
import com.galnobex.mansportsbikephotoeditor.SplashScreen;
import base.ScreenHost;
import Q2.a_2;

public final class AdLoadListener extends AdLoadCallback {
    public final ScreenHost owner;
    public final int kind;

    public AdLoadListener(ScreenHost owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onAdFailedToLoad(AdFailure error) {
        switch (this.kind) {
            case 0: {
                EditorScreen editorScreen = (EditorScreen)this.owner;
                Log.i(editorScreen.adPlacement, error.message);
                editorScreen.interstitialAd = null;
                return;
            }
            case 1: {
                PreviewScreen previewScreen = (PreviewScreen)this.owner;
                Log.i(previewScreen.adPlacement, error.message);
                previewScreen.interstitialAd = null;
                return;
            }
            default: {
                SplashScreen splashScreen = (SplashScreen)this.owner;
                Log.i(splashScreen.adPlacement, error.message);
                splashScreen.mInterstitialAd = null;
                return;
            }
        }
    }

    @Override
    public final void onAdLoaded(Object object) {
        switch (this.kind) {
            case 0: {
                // The loaded ad arrives as an Object and is cast to a_2 before it is stored.
                a_2 ad = (a_2)object;
                EditorScreen editorScreen = (EditorScreen)this.owner;
                editorScreen.interstitialAd = ad;
                Log.i(editorScreen.adPlacement, "onAdLoaded");
                return;
            }
            case 1: {
                a_2 ad = (a_2)object;
                PreviewScreen previewScreen = (PreviewScreen)this.owner;
                previewScreen.interstitialAd = ad;
                Log.i(previewScreen.adPlacement, "onAdLoaded");
                return;
            }
            default: {
                a_2 ad = (a_2)object;
                SplashScreen splashScreen = (SplashScreen)this.owner;
                splashScreen.mInterstitialAd = ad;
                Log.i(splashScreen.adPlacement, "onAdLoaded");
                return;
            }
        }
    }
}
