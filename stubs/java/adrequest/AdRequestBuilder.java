// Stand-in for Google Mobile Ads' request parcel maker (no network: the request passes through).
package adrequest;

import android.content.Context;

import ads.AdRequest;

public class AdRequestBuilder {
    public static AdRequest build(Context context, AdRequest request) {
        return request;
    }
}
