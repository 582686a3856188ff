package app.clicklisteners;

import android.graphics.Point;

import java.util.concurrent.Callable;

/**
 * Returns maskBitmap even when the brush fill throws, so the caller always gets the mask.
 */
public final class ScaleCallable implements Callable {

    public final EraseView task;
    public final int x;
    public final int y;


    public ScaleCallable(EraseView task, int x, int y) {
        this.task = task;
        this.x = x;
        this.y = y;
    }

    @Override
    public final Object call() {
        int pointX = x;
        int pointY = y;
        EraseView view = task;

        try {
            float[] values = new float[9];
            view.imageMatrix.getValues(values);
            // radius is scaled back from screen to bitmap coordinates
            float scale = values[0];
            view.brushFill(view.savedPixels, view.maskBitmap, new Point(pointX, pointY), (int)(view.indicatorRadius / scale));
        } catch (Exception ignored) {
        }

        return view.maskBitmap;
    }
}
