/*
 * Runs one of three editor jobs chosen by kind. Kind 0 waits on the screen's camera provider
 * future and binds the camera, closing the screen if that fails. Kind 1 only posts a kind 2 task
 * to the UI thread, so a background thread can trigger a redraw. Kind 2 rebuilds the displayed
 * image from originalBitmap using the three adjustment bars.
 */
package app.clicklisteners;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

import provider.CameraProvider;
import com.galnobex.mansportsbikephotoeditor.EditorScreen;
import com.google.android.gms.internal.mlkit_vision_face_bundled.AppUtils;

public final class EditorTask
implements Runnable {
    public final int kind;
    public final EditorScreen screen;

    public EditorTask(EditorScreen editorScreen, int kind) {
        this.kind = kind;
        this.screen = editorScreen;
    }

    @Override
    public final void run() {
        EditorScreen editorScreen = this.screen;
        switch (this.kind) {
            case 0: {
                try {
                    // get() blocks until the future completes. Any failure, including an interrupt
                    // or a failed provider, shows a toast and finishes the screen.
                    editorScreen.bindCamera((CameraProvider)editorScreen.bindingFuture.get());
                }
                catch (Exception exception) {
                    AppUtils.showToast(editorScreen, "Enable to start camera, Try again");
                    editorScreen.finish();
                }
                return;
            }
            case 1: {
                editorScreen.runOnUiThread(new EditorTask(editorScreen, 2));
                return;
            }
            default: {
                PaintCanvasView paintCanvasView = editorScreen.editorView;
                Bitmap bitmap = editorScreen.originalBitmap;
                // The work starts from a mutable copy, so originalBitmap itself is never passed in
                // and each run starts again from it. Brightness uses progress/100 and opacity uses
                // (progress+40)/100, both passed through adjustBrightness; bars at 150 and 50 give
                // 1.5 and then 0.9.
                Bitmap adjusted = EditorScreen.adjustBrightness(EditorScreen.adjustBrightness(bitmap.copy(bitmap.getConfig(), true), editorScreen.binding.brightnessSeek.getProgress() / 100.0f), (editorScreen.binding.opacitySeek.getProgress() + 40) / 100.0f);
                // The contrast bar's value becomes a saturation factor: 100 gives 1.0, 0 gives a
                // grey image, and values above 100 strengthen colour.
                float saturation = (float)(editorScreen.binding.contrastSeek.getProgress() / 100.0);
                Bitmap output = Bitmap.createBitmap(adjusted.getWidth(), adjusted.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(output);
                Paint paint = new Paint();
                ColorMatrix colorMatrix = new ColorMatrix();
                colorMatrix.setSaturation(saturation);
                paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
                canvas.drawBitmap(adjusted, 0.0f, 0.0f, paint);
                // The intermediate bitmap is recycled once it has been drawn, and only the output
                // is handed to the canvas view.
                adjusted.recycle();
                paintCanvasView.loadImage(output);
                return;
            }
        }
    }
}
