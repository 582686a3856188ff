// Stand-in for Google Mobile Ads' AdSize (the adaptive banner size for a width in dp; an empty banner ignores it).
package ads;

import android.content.Context;

public class AdSize {
    /** getCurrentOrientationAnchoredAdaptiveBannerAdSize, under the three names callers use. */
    public static AdSize getAdaptiveSize(Context context, int width) {
        return new AdSize();
    }

    public static AdSize forWidth(Context context, int width) {
        return new AdSize();
    }

    public static AdSize a(Context context, int width) {
        return new AdSize();
    }
}
