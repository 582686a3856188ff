// Stand-in for Google Mobile Ads' AdSize (the adaptive banner size for a width in dp).
package F2;

import android.content.Context;

public class g_2 {
    public final int width;

    public g_2(int width) {
        this.width = width;
    }

    public static g_2 a(Context context, int width) {
        return new g_2(width);
    }
}
