/*
 * Computes the result for one effect item. It takes the item at index in the screen's effectItems
 * and calls its entry's b with a new mutable ARGB_8888 copy of the shared compositeBitmap.
 */
package app.clicklisteners;

import android.graphics.Bitmap;

import com.galnobex.mansportsbikephotoeditor.DecorateScreen;

import java.util.concurrent.Callable;

public final class EffectCallable implements Callable {
    public final DecorateScreen screen;
    public final int index;

    public EffectCallable(DecorateScreen decorateScreen, int index) {
        screen = decorateScreen;
        this.index = index;
    }

    @Override
    public final Object call() {
        return ((M1.a_2) screen.effectItems.get(index)).b.b(DecorateScreen.compositeBitmap.copy(Bitmap.Config.ARGB_8888, true));
    }
}
