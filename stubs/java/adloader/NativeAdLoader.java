// Stand-in for Google Mobile Ads' AdLoader (no network: service.loadAd hands out a blank native ad).
package adloader;

import android.content.Context;

import adrequest.AdLoaderBuilder;

public class NativeAdLoader {
    public final Context context;
    public final AdLoaderBuilder service;

    public NativeAdLoader(Context context, AdLoaderBuilder service) {
        this.context = context;
        this.service = service;
    }
}
