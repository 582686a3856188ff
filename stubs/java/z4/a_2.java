// Stand-in for ML Kit's InputImage made from a bitmap: c = width, d = height.
package z4;

import android.graphics.Bitmap;

public final class a_2 {
    public final Bitmap bitmap;
    public final int c;
    public final int d;

    public a_2(Bitmap bitmap) {
        this.bitmap = bitmap;
        this.c = bitmap.getWidth();
        this.d = bitmap.getHeight();
    }

    // ML Kit's input-image usage log (format, source, time, size); nothing is logged here.
    public static void a(int format, int source, long elapsedRealtime, int height, int width, int byteCount) {
    }
}
