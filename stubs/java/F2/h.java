// Stand-in for Google Mobile Ads' AdView (no network: the banner is an empty view, loadAd does nothing).
package F2;

import android.content.Context;
import android.widget.FrameLayout;

public class h extends FrameLayout {
    public String adUnitId;
    public g_2 adSize;

    public h(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(g_2 adSize) {
        this.adSize = adSize;
    }

    /** loadAd: a blank banner is already "loaded". */
    public void a(f_2 request) {
    }
}
