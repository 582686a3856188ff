// Stand-in for Google Mobile Ads' NativeAdOptions parcel (ignored: a blank native ad uses none of them).
package com.google.android.gms.internal.ads;

import adrequest.AdOptionsWrapper;

public class P8 {
    public P8(int version, boolean returnUrlsForImageAssets, int imageOrientation, boolean requestMultipleImages,
            int adChoicesPlacement, AdOptionsWrapper videoOptions, boolean requestCustomMuteThisAd,
            int mediaAspectRatio, int swipeGestureDirection, boolean tapsAllowed, int reserved) {
    }
}
