// Stand-in for Google Mobile Ads' VideoOptions parcel (recorded only: a blank native ad has no video).
package adrequest;

import adloader.NativeAdOptions;

public class AdOptionsWrapper {
    public final NativeAdOptions options;

    public AdOptionsWrapper(NativeAdOptions options) {
        this.options = options;
    }
}
