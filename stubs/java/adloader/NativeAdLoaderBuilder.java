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

    public NativeAdLoaderBuilder withAdListener(AdEventListener listener) {
        delegate.adListener = listener;
        return this;
    }

    public NativeAdLoader build() {
        return new NativeAdLoader(context, delegate);
    }
}
