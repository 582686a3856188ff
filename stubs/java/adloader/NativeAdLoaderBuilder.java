// Stand-in for Google Mobile Ads' AdLoader.Builder (no network: the built loader hands out a blank native ad).
package adloader;

import android.content.Context;

import adrequest.AdLoaderBuilder;
import ads.AdEventListener;

public class NativeAdLoaderBuilder {
    public final Context context;
    public final AdLoaderBuilder delegate;

    public NativeAdLoaderBuilder(Context context, String adUnitId) {
        this.context = context;
        this.delegate = new AdLoaderBuilder(context);
    }

    /** The stand-in loads never fail, so the listener is never told anything. */
    public NativeAdLoaderBuilder withAdListener(AdEventListener listener) {
        return this;
    }

    public NativeAdLoader build() {
        return new NativeAdLoader(context, delegate);
    }
}
