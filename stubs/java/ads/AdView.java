// Stand-in for Google Mobile Ads' AdView (no network: the banner is an empty view; unit id, size and request are ignored).
package ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
    }

    /** loadAd, under the three names callers use: a blank banner is already "loaded". */
    public void loadAd(AdRequest request) {
    }

    public void loadRequest(AdRequest request) {
    }

    public void a(AdRequest request) {
    }
}
