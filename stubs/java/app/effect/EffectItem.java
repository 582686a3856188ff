// Stand-in for the photo-filter library's ThumbnailItem as DecorateAdapter names it: bitmap = the
// filtered thumbnail shown in the effect row (M1.a_2 is the same item).
package app.effect;

import android.graphics.Bitmap;

public class EffectItem {
    public Bitmap bitmap;
}
