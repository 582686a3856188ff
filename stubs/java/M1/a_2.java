// Stand-in for the photo-filter library's ThumbnailItem as DecorateRunnable and EffectCallable name it:
// a = the source image, b = the filter; the filtered thumbnail is app.effect.EffectItem's bitmap.
package M1;

import android.graphics.Bitmap;

import app.effect.EffectItem;

public final class a_2 extends EffectItem {
    public Bitmap a;
    public K1.a_2 b;
}
