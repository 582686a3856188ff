/*
 * Snapshots the crop container into a bitmap the size of the image and builds
 * cropScreen.maskBitmap from it, using the static CropPaths.paths list as the shape. It then
 * adjusts the static CropPaths bounds and returns null. Callers read the results from those shared
 * fields, not from the return value.
 */
package app.clicklisteners;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.Pair;
import android.view.View;

import com.galnobex.mansportsbikephotoeditor.CropScreen;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import crop.CropPaths;

public final class CropBitmapTask implements Callable {
    public final CropScreen screen;
    public final Matrix matrix;

    public CropBitmapTask(CropScreen cropScreen, Matrix matrix) {
        this.screen = cropScreen;
        this.matrix = matrix;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        CropScreen cropScreen = this.screen;
        View container = cropScreen.binding.cropContainer;
        // createBitmap throws if imageWidth or imageHeight is zero or negative, so both must be
        // set before the task runs.
        Bitmap snapshot = Bitmap.createBitmap(cropScreen.imageWidth, cropScreen.imageHeight, Bitmap.Config.ARGB_8888);
        container.draw(new Canvas(snapshot));
        // Keep only the drawn pixels that fall inside the crop paths
        cropScreen.maskBitmap = Bitmap.createBitmap(snapshot.getWidth(), snapshot.getHeight(), snapshot.getConfig());
        Canvas canvas = new Canvas(cropScreen.maskBitmap);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        // An empty path list leaves the mask fully transparent, because SRC_IN then finds no
        // destination alpha to keep.
        for (Pair pair : (ArrayList<Pair>) CropPaths.paths) {
            canvas.drawPath((Path) pair.first, paint);
        }
        // SRC_IN keeps the snapshot colour scaled by the alpha already drawn: a pixel inside a
        // path (alpha 255) keeps its colour, one outside (alpha 0) stays clear, and anti-aliased
        // edges blend.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(snapshot, 0.0f, 0.0f, paint);
        this.matrix.postScale(1.0f, 1.0f);
        // Clamp the crop bounds to the mask size
        if (CropPaths.left < 0) {
            CropPaths.left = 0;
        }
        if (CropPaths.top < 0) {
            CropPaths.top = 0;
        }
        // Bottom and right are capped at the mask's height and width: right 1100 on a 1080-wide
        // mask becomes 1080. Left and top only lose negative values.
        if (CropPaths.bottom > cropScreen.maskBitmap.getHeight()) {
            CropPaths.bottom = cropScreen.maskBitmap.getHeight();
        }
        if (CropPaths.right > cropScreen.maskBitmap.getWidth()) {
            CropPaths.right = cropScreen.maskBitmap.getWidth();
        }
        // The null result only signals completion; the useful output is maskBitmap and the clamped
        // CropPaths bounds.
        return null;
    }
}
