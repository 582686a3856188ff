// Stand-in for Google Mobile Ads' AdSize as DecorateScreen asks for it (adaptive banner size for a width in dp).
package ads;

import android.content.Context;

public class BannerSize {
    public final int width;

    public BannerSize(int width) {
        this.width = width;
    }

    public static BannerSize forWidth(Context context, int width) {
        return new BannerSize(width);
    }
}
