// Stand-in for Google Mobile Ads' AdRequest.Builder and request parcel maker (no network: the request passes through).
package adrequest;

import android.content.Context;

public class AdRequestBuilder {
    public AdRequestBuilder(int kind) {
    }

    public static AdRequestHolder build(Context context, AdRequestHolder request) {
        return request;
    }
}
