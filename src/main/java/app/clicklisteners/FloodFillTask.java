package app.clicklisteners;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;

import tasks.ProcessTask;

/**
 * Flood-fills a copy of the eraser's edited bitmap and always posts the copy to the main looper,
 * even when nothing was filled.
 */
public final class FloodFillTask implements Runnable {

    public final EraseView eraseView;
    public final int x;
    public final int y;
    public final ProgressDialog progressDialog;

    public FloodFillTask(EraseView eraseView, int x, int y, ProgressDialog progressDialog) {
        this.eraseView = eraseView;
        this.x = x;
        this.y = y;
        this.progressDialog = progressDialog;
    }

    @Override
    public final void run() {
        Bitmap original = eraseView.eraseScreen.editedBitmap;
        Bitmap bitmap = Bitmap.createBitmap(original.getWidth(), original.getHeight(), Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawBitmap(original, 0.0f, 0.0f, null);
        // x and y must lie inside the bitmap, or getPixel throws before anything is posted.
        int pixel = bitmap.getPixel(x, y);
        // transparent pixels are not filled
        if (pixel != 0) {
            try {
                eraseView.floodFill(bitmap, new Point(x, y), pixel);
            } catch (Exception ignored) {
            }
        }
        new Handler(Looper.getMainLooper()).post(new ProcessTask(eraseView, bitmap, progressDialog, 5));
    }
}
