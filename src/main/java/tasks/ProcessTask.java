/*
 * Runs one job chosen by kind, and target, arg1 and arg2 mean different things for each kind. Run
 * does all its work in one call and keeps no state between runs. Worker kinds do not touch views
 * themselves: they hand their result to a CaptureTask posted through a Handler.
 */
package tasks;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.os.Handler;
import android.os.Looper;

import com.galnobex.mansportsbikephotoeditor.CropScreen;
import com.galnobex.mansportsbikephotoeditor.EraseScreen;
import com.google.android.gms.internal.mlkit_vision_face_bundled.AppUtils;

import java.io.File;
import java.util.concurrent.Future;

import app.capture.CaptureTask;
import app.clicklisteners.CropResultListener;
import app.clicklisteners.EraseView;
import crop.CropOverlayView;
import crop.CropPaths;
import model.EraseStep;

/**
 * Merged Runnable. Kind 1 (main thread) cuts the lasso out of CropScreen.maskBitmap and opens
 * the erase screen; 4 (worker) waits for the editor's captured bitmap and posts CaptureTask 11;
 * 5 (main thread) installs a flood-fill result; 6 (worker) reloads an erase step file and hands
 * it to an AdLoadedListener through CaptureTask 15.
 */
public final class ProcessTask implements Runnable {
    public final Object target;
    public final Object arg1;
    public final Object arg2;
    public final int kind;

    public ProcessTask(Object target, Object arg1, Object arg2, int kind) {
        this.target = target;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1: {
                CropScreen cropScreen = (CropScreen) target;
                // Closed first, so neither the failure path nor the launch leaves it on screen.
                ProgressDialog dialog = (ProgressDialog) arg1;
                dialog.dismiss();
                CropOverlayView.paint.setColor(CropOverlayView.LINE_COLOR);
                cropScreen.cropView.invalidate();
                try {
                    // Cuts the lasso's bounding box out of the mask, with arg2 as the transform
                    // and filtering on. Example: a box from 10 to 210 across and 20 to 120 down
                    // gives a 200 x 100 region starting at (10, 20). With no path, left is still
                    // Integer.MAX_VALUE and right is 0, so the width is negative and createBitmap
                    // throws into the catch.
                    EraseScreen.sourceBitmap = Bitmap.createBitmap(cropScreen.maskBitmap, CropPaths.left, CropPaths.top,
                            CropPaths.right - CropPaths.left, CropPaths.bottom - CropPaths.top, (Matrix) arg2, true);
                } catch (Exception e) {
                    // No lasso drawn (or one outside the photo): nothing to cut.
                    AppUtils.showToast(cropScreen, "Photo is not properly cropped, Try again");
                    return;
                }
                // Only reached after a successful cut; CropResultListener kind 1 hears the erase
                // screen's result.
                cropScreen.resultHelper.launch(new Intent(cropScreen, EraseScreen.class), new CropResultListener(cropScreen, 1));
                return;
            }
            case 4: {
                // Future.get blocks this worker until the capture finishes. If it fails or is
                // interrupted, the trace is printed and nothing is posted.
                try {
                    ((Handler) arg2).post(new CaptureTask(target, 11, ((Future) arg1).get()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 5: {
                EraseView view = (EraseView) target;
                Bitmap bitmap = (Bitmap) arg1;
                // The flood-fill bitmap becomes both the screen's edited bitmap and the mask
                // canvas's target, so later strokes draw onto it.
                view.screen.editedBitmap = bitmap;
                view.maskCanvas.setBitmap(bitmap);
                view.invalidate();
                ((ProgressDialog) arg2).dismiss();
                view.isFloodFillQueued = false;
                EraseScreen screen = view.screen;
                EraseStep step = new EraseStep();
                // Ids count up from the undo stack's size before the push: with 3 steps stored,
                // the new id is "3".
                step.id = screen.undoStack.size() + "";
                screen.undoStack.add(step);
                // The snapshot is handled by CaptureTask 13 on a new thread, so the main thread
                // carries on without waiting for it.
                new Thread(new CaptureTask(view, 13, step.id)).start();
                screen.binding.undoButton.setEnabled(true);
                // Redo is enabled, and tinted to match, only while the redo stack has entries.
                screen.binding.redoButton.setEnabled(!screen.redoStack.isEmpty());
                screen.binding.undoButton.setColorFilter(screen.getResources().getColor(2131100458), PorterDuff.Mode.SRC_IN);
                screen.binding.redoButton.setColorFilter(screen.getResources().getColor(screen.redoStack.isEmpty() ? 2131099699 : 2131100458), PorterDuff.Mode.SRC_IN);
                return;
            }
            default: {
                EraseView view = (EraseView) target;
                // arg1 is the step id, so id 3 reads step/IMG_3.png under the app's files folder.
                File file = new File(view.screen.getFilesDir(), "step/IMG_" + arg1 + ".png");
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inMutable = true;
                // Decoded as mutable so the bitmap can be drawn on again; decodeFile returns null
                // for a missing or unreadable file, and that null is posted as it is.
                Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
                new Handler(Looper.getMainLooper()).post(new CaptureTask(arg2, 15, bitmap));
                return;
            }
        }
    }
}
