// Stand-in for Google Mobile Ads' VideoOptions parcel (ignored: a blank native ad has no video).
package adrequest;

import adloader.NativeAdOptions;

public class AdOptionsWrapper {
    public AdOptionsWrapper(NativeAdOptions options) {
    }
}
