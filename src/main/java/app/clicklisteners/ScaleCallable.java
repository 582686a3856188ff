/*
 * Callable that brush-fills eraseView.maskBitmap from savedPixels around (x, y) and returns
 * maskBitmap; any exception is swallowed, so the bitmap comes back whether or not the fill ran.
 */
package app.clicklisteners;

import android.graphics.Point;

import java.util.concurrent.Callable;

public final class ScaleCallable implements Callable {

    public final EraseView eraseView;
    public final int x;
    public final int y;


    public ScaleCallable(EraseView eraseView, int x, int y) {
        this.eraseView = eraseView;
        this.x = x;
        this.y = y;
    }

    @Override
    public final Object call() {
        try {
            float[] values = new float[9];
            eraseView.imageMatrix.getValues(values);
            // radius is scaled back from screen to bitmap coordinates
            float scale = values[0];
            // values[0] is the matrix's x scale: indicatorRadius 50 at scale 2 gives 25, and the
            // int cast truncates.
            eraseView.brushFill(eraseView.savedPixels, eraseView.maskBitmap, new Point(x, y), (int)(eraseView.indicatorRadius / scale));
        } catch (Exception ignored) {
        }

        return eraseView.maskBitmap;
    }
}
