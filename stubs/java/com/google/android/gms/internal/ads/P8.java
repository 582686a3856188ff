// Stand-in for Google Mobile Ads' NativeAdOptions parcel (recorded only: a blank native ad uses none of them).
package com.google.android.gms.internal.ads;

import adrequest.AdOptionsWrapper;

public class P8 {
    public final AdOptionsWrapper videoOptions;

    public P8(int version, boolean returnUrlsForImageAssets, int imageOrientation, boolean requestMultipleImages,
            int adChoicesPlacement, AdOptionsWrapper videoOptions, boolean requestCustomMuteThisAd,
            int mediaAspectRatio, int swipeGestureDirection, boolean tapsAllowed, int reserved) {
        this.videoOptions = videoOptions;
    }
}
