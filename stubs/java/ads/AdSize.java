// Stand-in for Google Mobile Ads' AdSize as EditorScreen asks for it (adaptive banner size for a width in dp).
package ads;

import android.content.Context;

public class AdSize {
    public final int width;

    public AdSize(int width) {
        this.width = width;
    }

    public static AdSize getAdaptiveSize(Context context, int width) {
        return new AdSize(width);
    }
}
